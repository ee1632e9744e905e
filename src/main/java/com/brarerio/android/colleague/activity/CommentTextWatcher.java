/*
 * Keeps the send button in step with the comment box: an empty box gives a cancel label in crimson
 * on the cancel background, and any text gives a submit label in white on the send background.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class CommentTextWatcher implements TextWatcher {
	final ActivityComment activity;

	CommentTextWatcher(ActivityComment activity) {
		this.activity = activity;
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
		// Reads the box itself rather than s, and a box holding only spaces counts as non-empty.
		if (activity.commentEdit.getText().toString().isEmpty()) {
			activity.sendButton.setText("取消");
			activity.sendButton
					.setTextColor(activity.getResources().getColor(
							R.color.crimson));
			activity.sendButton
					.setBackgroundResource(R.drawable.bg_button_cancel_comment);
		} else {
			activity.sendButton.setText("提交");
			activity.sendButton
					.setTextColor(activity.getResources().getColor(
							R.color.white));
			activity.sendButton
					.setBackgroundResource(R.drawable.bg_button_send_comment);
		}
	}
}
