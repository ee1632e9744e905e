/*
 * Closes the soft keyboard for the comment edit box when clicked, using the box's window token;
 * the typed text and reply state are left unchanged.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
	final CommentListFragment owner;

	HideKeyboardClickListener(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View view) {
		InputMethodManager inputManager = (InputMethodManager) this.owner.getActivity().getSystemService("input_method");
		inputManager.hideSoftInputFromWindow(this.owner.editText.getWindowToken(), 0);
	}
}
