/*
 * Click handler that finishes the tips activity, skipping the call when the activity is already
 * finishing so finish is not repeated.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareSetTipsCloseListener implements View.OnClickListener {
    final ActivityShareSetTips activity;

    ShareSetTipsCloseListener(ActivityShareSetTips activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
