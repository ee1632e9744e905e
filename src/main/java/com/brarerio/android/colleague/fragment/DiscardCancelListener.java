/*
 * Cancel callback for the discard prompt; it does nothing, so the user stays on the screen with
 * the typed comment kept.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.util.ResultCallback;

class DiscardCancelListener implements ResultCallback {
	final CommentBackClickListener owner;

	DiscardCancelListener(CommentBackClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onResult(Object result) {
	}
}
