/*
 * Finishes ActivityResume when the view it is set on is clicked; nothing is saved or sent first.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeBackClickListener implements View.OnClickListener {
    final ActivityResume activity;

    ResumeBackClickListener(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
