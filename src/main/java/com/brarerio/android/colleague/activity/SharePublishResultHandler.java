/*
 * Receives the publish result and hands each outcome to a Runnable through runOnUiThread. That
 * call runs the Runnable at once on the UI thread, or posts it there from any other thread, so
 * view updates happen on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

class SharePublishResultHandler implements DataCallback {
    final ActivityJBCreateShare activity;

    SharePublishResultHandler(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.runOnUiThread(new PublishSuccessRunnable(this));
    }

    @Override
    public void onFailure(Object error) {
        this.activity.runOnUiThread(new PublishFailureRunnable(this, error));
    }
}
