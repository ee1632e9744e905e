/*
 * Click handler that closes the feedback screen, doing nothing if the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FeedbackFinishListener implements View.OnClickListener {
	final ActivityFeedback activity;

	FeedbackFinishListener(ActivityFeedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
