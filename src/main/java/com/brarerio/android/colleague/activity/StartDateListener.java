/*
 * Writes the picked start date into the form, as "YYYY.MM" for range entries or "YYYY.MM.D" for
 * award entries, with a one-based, zero-padded month. Unlike the end-date listener, it does not
 * trigger a range check.
 */
package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.widget.DateSelectListener;

class StartDateListener implements DateSelectListener {

	final ExperienceEditController owner;

	StartDateListener(ExperienceEditController controller) {
		owner = controller;
	}

	@Override
	public void onDateSelected(DatePicker datePicker, int year,
							   int monthOfYear, int dayOfMonth) {

		String finalMonthOfYear = (monthOfYear + 1) < 10 ? "0"
				+ (monthOfYear + 1) : (monthOfYear + 1) + "";

		String startTime = year + "." + finalMonthOfYear;

		if(!owner.form.isAward){
			owner.form.startTimeView.setText(startTime);
		}else{
			// The day is not padded, so 2016 with month index 6 and day 5 gives "2016.07.5".
			// onTripleReceived reads the day from character 8 on, so both one- and two-digit days
			// parse.
			owner.form.startTimeView.setText(startTime+"."+dayOfMonth);
		}
	}
}
