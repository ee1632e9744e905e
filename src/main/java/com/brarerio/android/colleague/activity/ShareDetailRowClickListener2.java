package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.TimePopupWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of the activity details screen: the two activity types (hiring talk 11, study exchange
 * 12), the start time (picked in a date-time popup) and the place (typed on its own screen).
 */
class ShareDetailRowClickListener2 implements View.OnClickListener, TimePopupWindow.OnTimeSelectListener {
	final ActivityTeacherShareDetailActivity activity;

	ShareDetailRowClickListener2(ActivityTeacherShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.typeOneRow) {
			// Type codes are strings: "11" for hiring talk, "12" for study exchange.
			activity.shareType = "11";
			activity.refreshDisplay();
		} else if (v == activity.typeTwoRow) {
			activity.shareType = "12";
			activity.refreshDisplay();
		} else if (v == activity.dateRow) {
			TimePopupWindow picker = new TimePopupWindow(activity, TimePopupWindow.Type.ALL);
			picker.setOnTimeSelectListener(this);
			// The picker opens at the current time.
			picker.show(v, Gravity.BOTTOM, 0, 0, new Date());
		} else if (v == activity.addressRow) {
			activity.startActivity(new Intent(activity, ActivityTeacherShareDetailInputAddress.class));
		}
	}

	/** The picked start time. */
	@Override
	public void onTimeSelect(Date date) {
		// A fixed locale keeps the stored format independent of the device settings.
		activity.startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
		// The first 16 of 19 characters keep "yyyy-MM-dd HH:mm" and drop the seconds.
		activity.dateText.setText(activity.startDate.substring(0, 16));
	}
}
