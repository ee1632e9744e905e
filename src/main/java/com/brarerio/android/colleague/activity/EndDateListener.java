/*
 * Writes the picked end month into the form as "YYYY.MM" and then has the controller check the
 * range. For example, year 2015 with zero-based month 2 gives "2015.03". Award entries have no end
 * date and ignore the pick.
 */
package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.widget.DateSelectListener;

class EndDateListener implements DateSelectListener {

	final ExperienceEditController owner;

	EndDateListener(ExperienceEditController controller) {
		owner = controller;
	}

	@Override
	public void onDateSelected(DatePicker datePicker, int year,
							   int monthOfYear, int dayOfMonth) {

		if(!owner.form.isAward){
			String finalMonthOfYear = (monthOfYear + 1) < 10 ? "0"
					+ (monthOfYear + 1) : (monthOfYear + 1) + "";
			String endTime = year + "." + finalMonthOfYear;

			owner.form.endTimeView.setText(endTime);

			owner.validateDates();
		}

	}
}
