/*
 * UI-thread handler for a failed comment submission: closes the progress dialog, redraws the list,
 * ends the refresh animation and toasts a failure message with the returned data.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class CommentSubmitFailRunnable implements Runnable {
	final CommentCallback parent;
	private final Object data;

	CommentSubmitFailRunnable(CommentCallback parent, Object data) {
		this.parent = parent;
		this.data = data;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.listView.onRefreshComplete();
			Toast.makeText(parent.activity, "提交评论失败" + data, Toast.LENGTH_SHORT).show();
		}
	}
}
