package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input of the consultation screen: the send button shows as active while there is text.
 */
class InputWatcher implements TextWatcher {
	final ActivityLeaveWorld activity;

	InputWatcher(ActivityLeaveWorld activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so text of spaces only leaves the button inactive; setSelected changes only the
		// look, not whether it can be clicked.
		activity.sendButton.setSelected(s.toString().trim().length() > 0);
	}
}
