package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;

/**
 * Fourth item of one's own teacher / HR space menu: an HR user's related schools, the campus
 * identity screen for others.
 */
class ApplyListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ApplyListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The menu is hidden first so it does not stay over the next screen.
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		// HR and HR admin users go to school relations; everyone else goes to campus verification.
		Class<?> screen = UserManager.getInstance().isHr() || UserManager.getInstance().isHrAdmin()
				? ActivitySetSchool.class : ActivitySchoolVerify.class;
		activity.startActivity(new Intent(activity, screen));
	}
}
