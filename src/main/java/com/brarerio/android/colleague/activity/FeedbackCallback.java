/*
 * Receives the feedback submission result and posts the matching runnable to the activity's
 * handler, skipping both outcomes when the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

class FeedbackCallback implements DataCallback {
	final ActivityFeedback activity;

	FeedbackCallback(ActivityFeedback activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		if (!activity.isFinishing()) {
			activity.handler.post(new FeedbackSuccessRunnable(this));
		}
	}

	@Override
	public void onFailure(Object data) {
		if (!activity.isFinishing()) {
			// The failure data is cast to a String and becomes the toast text.
			String rrr = (String) data;
			activity.handler.post(new FeedbackMessageRunnable(this, rrr));
		}
	}
}
