package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Tabs of a teacher space: open the share / dynamics menu, as on an HR space.
 */
class MomentListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	MomentListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked tab is handed on as the view argument of the shared menu code.
		ShareListener.show(activity, v);
	}
}
