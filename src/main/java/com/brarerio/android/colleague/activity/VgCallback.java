/*
 * Handles a code request result for the VG activity by posting a toast runnable to its handler: a
 * sent notice on success, the String argument on failure; nothing is posted once the activity is
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

class VgCallback implements DataCallback {
    final ActivityVG activity;

    VgCallback(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object arg) {
        if (activity.isFinishing()) return;
        activity.handler.post(new VgCodeToast(this));
    }

    @Override
    public void onFailure(Object arg) {
        if (activity.isFinishing()) return;
        final String message = (String) arg;
        activity.handler.post(new VgErrorToast(this, message));
    }
}
