/*
 * Callback for ActivityJBCreateShare whose onResult does nothing, whatever result it receives.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareNoOpCallback implements ResultCallback {
    final ActivityJBCreateShare activity;

    ShareNoOpCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
    }

}
