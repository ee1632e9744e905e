/*
 * Calls ActivityResumeEdit.openTimePicker when the view it is set on is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeDoneClickListener2 implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeDoneClickListener2(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View v) {
        this.activity.openTimePicker();
    }
}
