package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the tips screen (or the lock screen), doing nothing if it is already finishing.
 */
class CloseClickListener implements View.OnClickListener {
    final Activity activity;

    CloseClickListener(ActivitySetTips activity) {
        this.activity = activity;
    }

    CloseClickListener(ActivityLock activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) return;

        activity.finish();
    }
}
