package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Right button of the teacher / HR space's title bar: one's own menu on one's own space, the menu
 * for the shown user elsewhere.
 */
class TeacherRightClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	TeacherRightClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Own space gets the owner's menu, any other space the menu about the shown user; both
		// receive the tapped button.
		if (activity.isSelfSpace()) {
			activity.showPopup(v);
		} else {
			activity.showOtherUserPopup(v);
		}
	}
}
