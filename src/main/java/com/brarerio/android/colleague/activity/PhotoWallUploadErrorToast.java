/*
 * Shows the upload failure toast with the payload's text appended to the fixed message, unless the
 * activity is already finishing. It reaches the activity through the error task and its upload
 * callback.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class PhotoWallUploadErrorToast implements Runnable {

    private final Object message;

    final PhotoWallUploadErrorTask errorTask;

    PhotoWallUploadErrorToast(PhotoWallUploadErrorTask photowalluploaderrortask, Object obj1) {
        super();
        errorTask = photowalluploaderrortask;
        message = obj1;
    }

    public void run() {
        if (!errorTask.uploadCallback.photoWallActivity.isFinishing())
            Toast.makeText(errorTask.uploadCallback.photoWallActivity,
                    "上传图片失败" + message, Toast.LENGTH_SHORT).show();
    }
}
