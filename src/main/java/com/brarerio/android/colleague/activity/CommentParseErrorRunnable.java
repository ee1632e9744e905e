/*
 * UI-thread handler for a reply that could not be parsed: it redraws the list, ends the refresh
 * animation and toasts a parse-error message followed by the exception text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class CommentParseErrorRunnable implements Runnable {
	final CommentLoadCallback parent;
	private final Exception error;

	CommentParseErrorRunnable(CommentLoadCallback parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.listView.onRefreshComplete();
			Toast.makeText(parent.activity, "解析数据错误" + error, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
