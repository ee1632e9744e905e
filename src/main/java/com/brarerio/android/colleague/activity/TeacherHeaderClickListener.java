package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Header of the teacher / HR space: brings the pages back when hidden, otherwise opens or closes
 * the pages' panel.
 */
class TeacherHeaderClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	TeacherHeaderClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Hidden pages take priority: this tap only brings them back and leaves the panel as it
		// is.
		if (ActivityJobSpaceTeacher.contentPager.getVisibility() == View.GONE) {
			activity.showSpacePager();
		} else if (ActivityJobSpaceTeacher.isPanelOpen) {
			ActivityJobSpaceTeacher.collapsePanel();
		} else {
			ActivityJobSpaceTeacher.expandPanel();
		}
	}
}
