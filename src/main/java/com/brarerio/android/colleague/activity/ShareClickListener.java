/*
 * Click listener that calls hideKeyboardAndExit unless the activity is already finishing. A tap
 * that arrives while the activity is closing does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener{
    final ActivityJBCreateShare activity;

    ShareClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.isFinishing()) {
            this.activity.hideKeyboardAndExit();
        }
    }
}
