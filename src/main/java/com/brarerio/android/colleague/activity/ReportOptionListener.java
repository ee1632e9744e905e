package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Report item of the job space's menu for another user: closes the menu and opens the feedback
 * screen to write the report.
 */
class ReportOptionListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	ReportOptionListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup may not exist yet, so it is dismissed only when present before the feedback
		// screen opens.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		activity.startActivity(new Intent(activity, ActivityFeedback.class));
	}
}
