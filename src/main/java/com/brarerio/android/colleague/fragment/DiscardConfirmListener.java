/*
 * Confirm callback for the discard prompt: it reaches the fragment through the back listener and
 * triggers the activity's back action.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.util.ResultCallback;

class DiscardConfirmListener implements ResultCallback {
	final CommentBackClickListener owner;

	DiscardConfirmListener(CommentBackClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onResult(Object result) {
		this.owner.owner.getActivity().onBackPressed();
	}
}
