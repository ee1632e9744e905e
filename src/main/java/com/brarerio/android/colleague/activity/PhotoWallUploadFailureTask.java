/*
 * Runs on the UI thread after the final submit fails. It shows a failure toast and calls
 * dismissLoadingDelayed with false, while PhotoWallUploadSuccessTask passes true.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class PhotoWallUploadFailureTask implements Runnable {

    final PhotoWallUploadResultCallback resultCallback;

    PhotoWallUploadFailureTask(PhotoWallUploadResultCallback photowalluploadresultcallback) {
        super();
        resultCallback = photowalluploadresultcallback;
    }

    public void run() {
        Toast.makeText(resultCallback.photoWallActivity, "上传失败", Toast.LENGTH_SHORT)
                .show();
        resultCallback.photoWallActivity.dismissLoadingDelayed(false);
    }
}
