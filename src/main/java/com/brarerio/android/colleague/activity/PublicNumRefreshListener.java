package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulls of the school public account list: down reloads from page 1, up loads the next page.
 */
class PublicNumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ActivitySchoolPublicNum activity;

	PublicNumRefreshListener(ActivitySchoolPublicNum activity) {
		this.activity = activity;
	}

	/**
	 * true reloads from page 1; false asks for the page after the last one loaded.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadPage(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadPage(false);
	}
}
