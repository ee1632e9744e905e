package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Report item of the menu for the shown user: opens the feedback screen to write the report.
 */
class VisitListenerAtt implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	VisitListenerAtt(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		// The intent carries no extras, so the shown user is not passed along.
		activity.startActivity(new Intent(activity, ActivityFeedback.class));
	}
}
