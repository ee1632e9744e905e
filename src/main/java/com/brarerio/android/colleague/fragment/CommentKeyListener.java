/*
 * Clears a pending reply in the comment box when key code 67 arrives while the box holds nothing
 * but the reply prefix.
 */
package com.brarerio.android.colleague.fragment;

import android.view.KeyEvent;
import android.view.View;

class CommentKeyListener implements View.OnKeyListener {
	final CommentListFragment owner;

	CommentKeyListener(CommentListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == 67 && this.owner.replyPrefix != null && this.owner.editText.getText().toString().equals(this.owner.replyPrefix.toString())) {
			this.owner.editText.setText("");
			this.owner.replyPrefix = null;
		}

		// Returning false lets the key event carry on to the edit box.
		return false;
	}
}
