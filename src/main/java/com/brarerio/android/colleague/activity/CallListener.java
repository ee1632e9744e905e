package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * First item of one's own teacher / HR space menu: opens the profile form.
 */
class CallListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	CallListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			// Hides the menu first. This is skipped when the popup was never built.
			activity.popupWindow.hide();
		}
		activity.startActivity(new Intent(activity, ActivityFillInfoTeacher.class));
	}
}
