/*
 * Maps the two pull gestures on AskHelpFragment's list to paging: pulling down reloads page 1, and
 * pulling up requests the next page.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class AskHelpRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final AskHelpFragment fragment;

	AskHelpRefreshListener(AskHelpFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		fragment.pageNo = 1;
		fragment.loadAskHelp();
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// The page is raised before the request is sent, so page 2 becomes 3 whether or not that
		// load succeeds.
		fragment.pageNo++;
		fragment.loadAskHelp();
	}

}
