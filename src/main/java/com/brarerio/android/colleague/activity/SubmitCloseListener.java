/*
 * Click handler that finishes the submit activity, skipping the call once the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SubmitCloseListener implements View.OnClickListener {
    final ActivitySubmit activity;

    SubmitCloseListener(ActivitySubmit activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
