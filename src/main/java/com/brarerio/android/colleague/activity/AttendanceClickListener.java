/*
 * Opens the attendance screen's date picker when the view it is set on is clicked, anchored to the
 * center button and starting at the current date.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import java.util.Date;

class AttendanceClickListener implements android.view.View.OnClickListener {
	final ActivityAttendance attendance;

	AttendanceClickListener(ActivityAttendance activityAttendance) {
		this.attendance = activityAttendance;
	}

	public void onClick(View view) {
		Date date = new Date();
		this.attendance.datePicker.show(this.attendance.centerButton, 80, 0, 0,
				date);
	}
}
