/*
 * Writes the picked end date into endTimeText as the year, a dot and a two-digit month, then calls
 * validateTimeRange. The day is dropped.
 */
package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.widget.DateSelectListener;

class ResumeEndDateListener implements DateSelectListener {
    final ActivityResumeEdit activity;

    ResumeEndDateListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so 2 becomes "03" and 10 becomes "11"; one-digit months get a
        // leading zero.
        this.activity.endTimeText.setText(year + "." + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + ""));
        // The range check runs only after the end date changes; ResumeStartDateListener does not
        // call it.
        this.activity.validateTimeRange();
    }
}
