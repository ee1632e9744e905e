/*
 * Callback whose onResult does nothing; firing it leaves the share screen's state unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareDismissCallback implements ResultCallback {
    final ActivityJBCreateShare activity;

    ShareDismissCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
    }
}
