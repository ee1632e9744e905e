package com.brarerio.android.colleague.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input of the comment list: switches the submit button between "取消" and "提交" as the text
 * changes.
 */
class CommentListTextWatcher implements TextWatcher {

	final CommentListFragment owner;

	CommentListTextWatcher(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, setText included, so the button follows the current text.
		owner.updateSubmitButton();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
