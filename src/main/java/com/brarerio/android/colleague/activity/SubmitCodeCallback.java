/*
 * Handles a code request result for the submit activity: both outcomes close the progress dialog
 * and post a toast runnable to its handler, a sent notice or the error text.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class SubmitCodeCallback implements DataCallback {

    final ActivitySubmit activity;

    SubmitCodeCallback(ActivitySubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object arg) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissProgressDialog();
        activity.handler.post(new SubmitSentToast(this));
    }

    @Override
    public void onFailure(Object arg) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissProgressDialog();
        // The failure argument must be a String, or this cast throws.
        final String message = (String) arg;
        activity.handler.post(new SubmitErrorToast(this, message));
    }
}
