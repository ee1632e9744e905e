/*
 * Handles pull-down on the notice list. When a presenter and a list exist, it tells the presenter,
 * posts RefreshDoneRunnable to show the refreshing state, and reloads with loadData(false).
 * Pull-up does nothing.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class NoticeRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final NoticeListFragment fragment;

	NoticeRefreshListener(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		if (fragment.presenter == null || fragment.listView == null) {
			return;
		}
		fragment.presenter.onPullRefresh();
		fragment.listView.postDelayed(new RefreshDoneRunnable(this), 1);
		fragment.loadData(false);
	}

}
