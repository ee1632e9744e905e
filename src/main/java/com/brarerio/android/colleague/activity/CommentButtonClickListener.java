package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Comment button of a detail page: asks for the comment text, then posts it.
 */
class CommentButtonClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	CommentButtonClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A closing screen gets no dialog.
		if (activity.isFinishing()) {
			return;
		}
		// The typed text goes to CommentInputCallback, which checks it and posts it.
		DialogUtil.showInputDialog(activity, "评论", "", true, true, true, "发表", "取消",
				new CommentInputCallback(activity), null);
	}
}
