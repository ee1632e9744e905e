/*
 * Receives the result of submitting a comment and moves both outcomes onto the UI thread, where
 * the success or failure runnable updates the screen.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

class CommentCallback implements DataCallback {
	final ActivityComment activity;

	CommentCallback(ActivityComment activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		activity.runOnUiThread(new CommentSubmitSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object data) {
		activity.runOnUiThread(new CommentSubmitFailRunnable(this, data));
	}
}
