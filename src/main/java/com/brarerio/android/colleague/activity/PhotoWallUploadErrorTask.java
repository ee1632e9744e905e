/*
 * On the UI thread, hides the photo wall loader after a failed file upload. It then posts
 * PhotoWallUploadErrorToast with the failure payload to show the message.
 */
package com.brarerio.android.colleague.activity;

class PhotoWallUploadErrorTask implements Runnable {

    private final Object data;

    final PhotoWallUploadCallback uploadCallback;

    PhotoWallUploadErrorTask(PhotoWallUploadCallback photowalluploadcallback,
            Object obj1) {
        super();
        uploadCallback = photowalluploadcallback;
        data = obj1;
    }

    public void run() {
        uploadCallback.photoWallActivity.hideLoading();
        uploadCallback.photoWallActivity.runOnUiThread(new PhotoWallUploadErrorToast(this, data));
    }
}
