package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;

/**
 * Publish button of the school screen: a teacher opens the teacher share form, others the
 * create-share screen; without a login the login screen opens.
 */
class SideButtonClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	SideButtonClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
		Class<?> screen;
		// The login check comes first, so the role checks run only for a logged-in user.
		if (!UserManager.getInstance().isLoggedIn()) {
			screen = ActivityLoginNew.class;
		} else if (UserManager.getInstance().isTeacher()) {
			screen = ActivityTeacherShareMain.class;
		} else if (UserManager.getInstance().isHr() || UserManager.getInstance().isHrAdmin()) {
			screen = ActivityJBCreateShareTeacher.class;
		} else {
			// A logged-in user who is neither teacher nor HR gets no screen.
			return; // students don't post on the school's boards
		}
		// Every screen is opened with request code 0.
		activity.startActivityForResult(new Intent(activity, screen), 0);
	}
}
