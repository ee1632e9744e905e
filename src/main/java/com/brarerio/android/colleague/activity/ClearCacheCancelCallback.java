/*
 * Cancel action for the clear-cache confirm dialog; onResult is empty, so cancelling leaves the
 * cache untouched.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ClearCacheCancelCallback implements ResultCallback {
    final ClearCacheClickListener activity;

    ClearCacheCancelCallback(ClearCacheClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
    }
}
