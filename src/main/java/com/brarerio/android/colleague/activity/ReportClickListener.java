package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Report item of a detail page's menu: closes the menu and opens the feedback screen to write the
 * report.
 */
class ReportClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	ReportClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The menu closes first, so it is not left open behind the feedback screen.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		activity.startActivity(new Intent(activity, ActivityFeedback.class));
	}
}
