/*
 * Calls ActivityResumeEdit.handleBack when the view it is set on is clicked; no field is read
 * here.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeSubmitClickListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeSubmitClickListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleBack();
    }
}
