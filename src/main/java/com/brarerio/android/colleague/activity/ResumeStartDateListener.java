/*
 * Writes the picked start date into startTimeText in the same year-dot-month form as
 * ResumeEndDateListener, dropping the day and running no range check.
 */
package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.widget.DateSelectListener;

class ResumeStartDateListener implements DateSelectListener {
    final ActivityResumeEdit activity;

    ResumeStartDateListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so 0 gives "01" and 9 gives "10".
        this.activity.startTimeText.setText(year + "." + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + ""));
    }
}
