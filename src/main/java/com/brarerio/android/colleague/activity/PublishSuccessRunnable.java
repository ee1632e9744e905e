/*
 * Runs on the UI thread after a successful publish. If the activity is present, it shows a short
 * success toast and calls dismissProgress(true); otherwise it only dismisses the loading dialog
 * through DialogUtil.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class PublishSuccessRunnable implements Runnable {
    final SharePublishResultHandler handler;

    PublishSuccessRunnable(SharePublishResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!DialogUtil.isActivityGone(this.handler.activity)) {
            Toast.makeText(this.handler.activity, "发布成功", Toast.LENGTH_SHORT).show();
            this.handler.activity.dismissProgress(true);
        } else {
            DialogUtil.dismissLoading();
        }
    }
}
