package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Second item of one's own teacher / HR space menu: opens the school page.
 */
class MessageListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	MessageListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The menu is hidden, not dismissed. The school page is opened with can_return set to
		// true.
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		activity.startActivity(new Intent(activity, ActivitySchool.class).putExtra("can_return", true));
	}
}
