/*
 * Callback that ignores its result and switches the activity to shareMode 1. It then clears
 * pictures, resets options and initialises the web view, in that order.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class SharePublishRefreshCallback implements ResultCallback {
    final ActivityJBCreateShare activity;

    SharePublishRefreshCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        this.activity.shareMode = 1;
        this.activity.clearPics();
        this.activity.resetOptions();
        this.activity.initWebView();
    }
}
