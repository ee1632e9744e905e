/*
 * Click handler for the send button that passes the tap on to the activity's sendComment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {
	final ActivityComment activity;

	CommentSubmitClickListener(ActivityComment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendComment();
	}
}
