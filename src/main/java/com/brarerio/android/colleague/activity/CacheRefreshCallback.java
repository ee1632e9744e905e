/*
 * Handles the answer of the viewed-count update. A success marks the detail activity as loaded; a
 * failure shows the network error message only if the device is offline.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Answer of the "viewed" count update sent when the detail is opened from a push.
 */
class CacheRefreshCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;

    CacheRefreshCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // Only the success path sets this flag; a failure leaves it unchanged.
        activity.isLoaded = true;
    }

    @Override
    public void onFailure(Object object) {
        // A screen that is already closed gets no toast.
        if (DialogUtil.isActivityClosed(activity)) {
            return;
        }
        // Failures while the network is up stay silent.
        if (!DialogUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
