/*
 * Handles the comment screen's submit button, whose label doubles as a cancel control.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentOkClickListener implements View.OnClickListener {
	final CommentListFragment owner;

	CommentOkClickListener(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		// With the cancel label it hides the keyboard while a reply is in progress and otherwise
		// leaves the screen; with any other label it sends the comment.
		if (this.owner.submitButton.getText().equals("取消")) {
			if (this.owner.replying) {
				InputMethodManager inputManager = (InputMethodManager) this.owner.getActivity().getSystemService("input_method");
				inputManager.hideSoftInputFromWindow(this.owner.editText.getWindowToken(), 0);
			} else {
				this.owner.getActivity().onBackPressed();
			}
		} else {
			this.owner.sendComment();
		}

	}
}
