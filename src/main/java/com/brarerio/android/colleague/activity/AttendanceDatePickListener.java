package com.brarerio.android.colleague.activity;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date picked in the attendance date popup opens the history panel and loads that day's records.
 */
class AttendanceDatePickListener implements com.bigkoo.pickerview.TimePopupWindow.OnTimeSelectListener {
	final ActivityAttendance activity;

	AttendanceDatePickListener(ActivityAttendance activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.mapContainer.setVisibility(View.GONE);
		activity.historyLayout.setVisibility(View.VISIBLE);
		// The weekday name in Chinese, such as "星期一".
		activity.dayText.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date));
		// The day goes to loadRecords in "yyyy-MM-dd" form.
		activity.loadRecords(new SimpleDateFormat("yyyy-MM-dd").format(date));
	}
}
