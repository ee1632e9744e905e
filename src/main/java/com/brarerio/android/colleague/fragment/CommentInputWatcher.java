/*
 * Keeps the comment dialog's send button in step with the input: with no text it becomes a gray
 * cancel button, and with any text a black submit button with the send background. It reads the
 * fragment's commentInput and sendButton rather than the Editable it is given, so it should be
 * attached only after showCommentDialog has set both fields.
 */
package com.brarerio.android.colleague.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class CommentInputWatcher implements TextWatcher {

	final ShareListFragment2 fragment;

	CommentInputWatcher(ShareListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (fragment.commentInput.getText().toString().isEmpty()) {
			fragment.sendButton.setText("取消");
			fragment.sendButton.setTextColor(fragment.getResources()
					.getColor(R.color.gray));
			fragment.sendButton
					.setBackgroundResource(R.drawable.comment_edittext_cancel);
		} else {
			fragment.sendButton.setText("提交");
			fragment.sendButton.setTextColor(fragment.getResources().getColor(
					R.color.black));
			fragment.sendButton
					.setBackgroundResource(R.drawable.comment_edittext_send);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
