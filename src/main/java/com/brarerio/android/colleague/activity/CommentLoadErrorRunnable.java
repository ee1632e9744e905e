/*
 * Shown on the UI thread when loading comments fails: redraws the list, stops the refresh
 * animation and toasts a load-error message with the failure data appended.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class CommentLoadErrorRunnable implements Runnable {
	final CommentLoadCallback parent;
	private final Object data;

	CommentLoadErrorRunnable(CommentLoadCallback parent, Object data) {
		this.parent = parent;
		this.data = data;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.listView.onRefreshComplete();
			Toast.makeText(parent.activity, "加载数据错误" + data,
					Toast.LENGTH_SHORT)
					.show();
		}
	}
}
