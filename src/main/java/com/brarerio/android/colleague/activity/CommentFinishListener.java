package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click listener that finishes the comment activity.
 */
class CommentFinishListener implements View.OnClickListener {
	final ActivityComment activity;

	CommentFinishListener(ActivityComment activity) {
		this.activity = activity;
	}

	/**
	 * Finishes unconditionally, without the isFinishing check FeedbackFinishListener makes.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
