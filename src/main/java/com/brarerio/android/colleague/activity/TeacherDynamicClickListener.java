package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Dynamics row of the teacher / HR space's menu: shows the space's posts (its pages), opened over
 * the header.
 */
class TeacherDynamicClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	TeacherDynamicClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the menu first; popupWindow may be null here.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		// A false result from showSpacePager opens the panel instead.
		if (!activity.showSpacePager()) {
			ActivityJobSpaceTeacher.expandPanel();
		}
	}
}
