/*
 * Calls ActivityResumeEdit.openTimePicker on click, the same as ResumeDoneClickListener2.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeEditClickListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeEditClickListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View view) {
        this.activity.openTimePicker();
    }
}
