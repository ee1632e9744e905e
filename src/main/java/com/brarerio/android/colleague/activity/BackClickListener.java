/*
 * Finishes the settings screen on click, and skips the call when the activity is already finishing
 * so finish is not called twice.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    BackClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) return;

        activity.finish();
    }
}
