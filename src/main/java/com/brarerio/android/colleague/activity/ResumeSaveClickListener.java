/*
 * Calls ActivityResume.share when the view it is set on is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeSaveClickListener implements View.OnClickListener {
    final ActivityResume activity;

    ResumeSaveClickListener(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onClick(View v) {
        this.activity.share();
    }
}
