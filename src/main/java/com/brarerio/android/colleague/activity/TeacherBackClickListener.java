package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the teacher / HR space's title bar: closes the space.
 */
class TeacherBackClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	TeacherBackClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Skips a second finish when a quick double tap arrives while the screen is already
		// closing.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
