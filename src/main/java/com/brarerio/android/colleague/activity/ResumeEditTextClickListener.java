/*
 * Calls ActivityResumeEdit.openTimePicker on click, the same as ResumeEditClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResumeEditTextClickListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeEditTextClickListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View view) {
        this.activity.openTimePicker();
    }
}
