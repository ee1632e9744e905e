/*
 * Calls the conversation screen's updateSendButton after each change of the chat input, so the
 * send button's look follows the text.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Chat input watcher: the send button's look follows whether there is text.
 */
class MessageTextWatcher implements TextWatcher {
	final ActivityColleagueConversation activity;

	MessageTextWatcher(ActivityColleagueConversation activity) {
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
		// Runs on every edit, whether typed or set in code, including an edit that clears the box.
		activity.updateSendButton();
	}
}
