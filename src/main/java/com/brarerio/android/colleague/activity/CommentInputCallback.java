/*
 * Turns a null dialog result into an empty string and trims it. Empty text only shows a toast.
 * Otherwise a progress dialog opens and the presenter posts the text with sourceId and userId, and
 * commentCallback receives the answer.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * OK of a detail page's comment dialog (the typed text): posts the comment.
 */
class CommentInputCallback implements ResultCallback {
	final ActivityDetailBase activity;

	CommentInputCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		String text = result == null ? "" : result.toString().trim();
		if (text.length() == 0) {
			Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
			return;
		}
		DialogUtils.showProgress(activity, "发送中...");
		activity.presenter.comment(activity.sourceId, activity.userId, text, activity.commentCallback);
	}
}
