/*
 * Click handler that finishes the submit activity unless it is already finishing, which keeps
 * repeated taps from calling finish twice.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SubmitCancelListener implements View.OnClickListener {
    final ActivitySubmit activity;

    SubmitCancelListener(ActivitySubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
