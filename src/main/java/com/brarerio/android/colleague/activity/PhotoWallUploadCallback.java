/*
 * Moves both upload outcomes onto the UI thread. Success runs PhotoWallUrlsParseTask with the
 * response; failure runs PhotoWallUploadErrorTask. Each task is given this callback so it can
 * reach the activity.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

/**
 * 图片墙点击发送时的，上传图片数据回调事件
 * 
 */
class PhotoWallUploadCallback implements DataCallback {

    final ActivityPhotoWall photoWallActivity;

    PhotoWallUploadCallback(ActivityPhotoWall activityphotowall) {
        super();
        photoWallActivity = activityphotowall;
    }

    @Override
    public void onSuccess(Object object) {
        photoWallActivity.runOnUiThread(new PhotoWallUrlsParseTask(this, object)); 
    }

    @Override
    public void onFailure(Object object) {
        photoWallActivity.runOnUiThread(new PhotoWallUploadErrorTask(this, object));
    }
}
