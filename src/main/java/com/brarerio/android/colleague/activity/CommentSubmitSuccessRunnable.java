/*
 * UI-thread handler for a successful comment submission: it closes the progress dialog, confirms
 * with a toast, empties the input box and hides the keyboard, then reloads the list the same way a
 * pull from the top does.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class CommentSubmitSuccessRunnable implements Runnable {
	final CommentCallback parent;

	CommentSubmitSuccessRunnable(CommentCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(parent.activity, "提交评论完成", Toast.LENGTH_SHORT).show();
			parent.activity.commentEdit.setText("");
			parent.activity.commentEdit.clearFocus();
			InputMethodManager imm = (InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the edit box's window token; HIDE_NOT_ALWAYS leaves a keyboard that was shown
			// with SHOW_FORCED open.
			imm.hideSoftInputFromWindow(parent.activity.commentEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			parent.activity.refresh(true);
		}
	}
}
