/*
 * Closes ActivityFragmentContainer on click, and skips the finish call when the activity is
 * already finishing, so repeated taps do not finish it twice.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final ActivityFragmentContainer activity;

    FinishOnClickListener(ActivityFragmentContainer activityFragmentContainer) {
        this.activity = activityFragmentContainer;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) activity.finish();

    }

}
