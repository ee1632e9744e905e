/*
 * Runs on the UI thread after the final submit succeeds. It shows a success toast and calls
 * dismissLoadingDelayed with true, where the failure task passes false.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class PhotoWallUploadSuccessTask implements Runnable {

    final PhotoWallUploadResultCallback resultCallback;

    PhotoWallUploadSuccessTask(PhotoWallUploadResultCallback photowalluploadresultcallback) {
        super();
        resultCallback = photowalluploadresultcallback;
    }

    public void run() {
        Toast.makeText(resultCallback.photoWallActivity, "上传成功", Toast.LENGTH_SHORT)
                .show();
        resultCallback.photoWallActivity.dismissLoadingDelayed(true);
    }
}
