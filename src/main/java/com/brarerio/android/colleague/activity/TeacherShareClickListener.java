package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;

/**
 * Share row of the teacher / HR space's menu: a teacher opens the teacher share form, others the
 * create-share screen.
 */
class TeacherShareClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	TeacherShareClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dismisses the menu before leaving, so it is not left open behind the new screen.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		// Only teachers get ActivityTeacherShareMain; HR and every other user get
		// ActivityJBCreateShareTeacher.
		Class<?> screen = UserManager.getInstance().isTeacher() ? ActivityTeacherShareMain.class
				: ActivityJBCreateShareTeacher.class;
		activity.startActivity(new Intent(activity, screen));
	}
}
