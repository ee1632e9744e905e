/*
 * Runs on the UI thread after a failed publish. It makes submitView clickable again, then either
 * toasts the error and calls dismissProgress(false), or only dismisses the loading dialog if the
 * activity is gone.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class PublishFailureRunnable implements Runnable {
    final SharePublishResultHandler handler;
    private final Object result;

    PublishFailureRunnable(SharePublishResultHandler handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        // The button is re-enabled before the gone check, so it is restored on every failure.
        this.handler.activity.submitView.setClickable(true);
        if (!DialogUtil.isActivityGone(this.handler.activity)) {
            Toast.makeText(this.handler.activity, result.toString(), Toast.LENGTH_SHORT).show();
            this.handler.activity.dismissProgress(false);
        } else {
            DialogUtil.dismissLoading();
        }
    }
}
