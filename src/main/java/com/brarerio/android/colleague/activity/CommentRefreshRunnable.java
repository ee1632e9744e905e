/*
 * UI-thread half of CommentRefreshThread, redrawing the list and ending the refresh animation
 * unless the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

class CommentRefreshRunnable implements Runnable {
	final CommentRefreshThread parent;

	CommentRefreshRunnable(CommentRefreshThread parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.listView.onRefreshComplete();
		}
	}
}
