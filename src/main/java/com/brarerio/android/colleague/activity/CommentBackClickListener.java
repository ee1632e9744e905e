/*
 * Click handler that closes the comment screen by finishing its activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {
	final ActivityComment activity;

	CommentBackClickListener(ActivityComment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
