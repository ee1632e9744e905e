/*
 * Opens the attendance activity's date picker when clicked, anchored at the bottom of the
 * activity's next button with zero x and y offset.
 */
package com.brarerio.android.colleague.activity;

import android.view.Gravity;
import android.view.View;

import java.util.Date;

/**
 * 点击后显示选择日期的弹窗
 */
class AttendanceSubmitListener implements View.OnClickListener {

    final ActivityAttendance activity;

    AttendanceSubmitListener(ActivityAttendance activityattendance) {
        super();
        activity = activityattendance;
    }

    @Override
    public void onClick(View view) {
        // A new Date is built on each click, so the picker always opens at the current moment.
        activity.datePicker.show(activity.nextButton, Gravity.BOTTOM, 0, 0, new Date());
    }

}
