package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the mask while the soft keyboard is open and records that state for the submit button.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CommentListFragment owner;

	KeyboardLayoutListener(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onGlobalLayout() {
		// A large gap between the root view and the layout means the soft keyboard is shown
		if (this.owner.commentLayout.getRootView().getHeight() - this.owner.commentLayout.getHeight() > 100) {
			this.owner.maskView.setVisibility(View.VISIBLE);
			this.owner.replying = true;
		} else {
			this.owner.maskView.setVisibility(View.GONE);
			this.owner.replying = false;
		}

	}
}
