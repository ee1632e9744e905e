/*
 * Connects the pull-to-refresh list on the ask-help detail screen to its loader: a pull down
 * reloads the problem detail through the activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

class AskHelpRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final ActivityAskHelpDetail activity;

	AskHelpRefreshListener(ActivityAskHelpDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		activity.loadProblemDetail();
	}

	/**
	 * Left empty, so a pull from the bottom starts no load.
	 */
	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
	}
}
