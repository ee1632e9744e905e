/*
 * Starts the upload flow. The loading dialog shows first on the UI thread, then
 * PhotoWallFileThread does the file work in the background, so the click returns at once.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 点击后显示加载框并启动图片处理线程的监听器
 */
class PhotoWallUploadClickListener implements View.OnClickListener {

    final ActivityPhotoWall activity;

    PhotoWallUploadClickListener(ActivityPhotoWall activityphotowall)
    {
        super();
        activity = activityphotowall;
    }

    public void onClick(View view)
    {
        DialogUtil.showLoading((Context) activity);
        (new PhotoWallFileThread(activity)).start();
    }
}
