/*
 * Ties an image load to the progress dialog: the dialog is shown when loading starts and dismissed
 * on completion, failure or cancellation, so each way a load can end clears it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brarerio.android.colleague.util.DialogUtil;

class SharePicImageLoadListener implements ImageLoadingListener {
    final ActivityShareFragmentPicInfo2 activity;

    SharePicImageLoadListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String url, View view) {
        DialogUtil.showProgressDialog((Context) activity);
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        // The loaded bitmap is not handled here; this only clears the dialog.
        DialogUtil.dismissProgressDialog();
    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason reason) {
        DialogUtil.dismissProgressDialog();
    }

    @Override
    public void onLoadingCancelled(String url, View view) {
        DialogUtil.dismissProgressDialog();
    }
}
