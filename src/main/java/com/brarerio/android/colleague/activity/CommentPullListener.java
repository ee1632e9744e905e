/*
 * Turns a pull on the comment list into a reload: a pull from the top calls refresh(true), and a
 * pull from any other end calls refresh(false).
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityComment activity;

	CommentPullListener(ActivityComment activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.refresh(true);
		} else {
			activity.refresh(false);
		}
	}
}
