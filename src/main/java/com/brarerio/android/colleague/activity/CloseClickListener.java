package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Closes the tips screen, doing nothing if it is already finishing.
 */
class CloseClickListener implements View.OnClickListener {
    final ActivitySetTips activity;

    CloseClickListener(ActivitySetTips activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) return;

        activity.finish();
    }
}
