package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether the share can be submitted whenever the title or the content changes.
 */
class ShareTextWatcher implements TextWatcher {
	/**
	 * One watcher serves both the title field and the content field.
	 */
	final ActivityJBCreateShare share;

	ShareTextWatcher(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked once the edit has finished, so the new text is already in the field.
		share.updateSubmitState();
	}
}
