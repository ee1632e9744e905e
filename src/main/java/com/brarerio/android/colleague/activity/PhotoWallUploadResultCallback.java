/*
 * Receives the result of the final photo wall submit and moves it to the UI thread, running
 * PhotoWallUploadSuccessTask or PhotoWallUploadFailureTask. The response payload itself is not
 * passed on.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

/**
 * 向服务器发送时不同状态下的处理结果数据回调事件
 */
class PhotoWallUploadResultCallback implements DataCallback {

    final ActivityPhotoWall photoWallActivity;

    PhotoWallUploadResultCallback(ActivityPhotoWall activityphotowall) {
        super();
        photoWallActivity = activityphotowall;
    }

    @Override
    public void onSuccess(Object object) {
        photoWallActivity.runOnUiThread(new PhotoWallUploadSuccessTask(this));
    }

    @Override
    public void onFailure(Object object) {
        photoWallActivity.runOnUiThread(new PhotoWallUploadFailureTask(this));
    }

}
