package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Recommend item of one's own teacher / HR space menu: recommends oneself, or withdraws it.
 */
class VisitListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	VisitListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		// recommendSelf decides between recommending and withdrawing.
		activity.recommendSelf();
	}
}
