/*
 * Maps the two pull gestures on AskHelpListFragment's list to page requests. A pull-down resets
 * pageIndex to 1 to reload from the start, a pull-up moves to the next page, and both then call
 * requestList.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class HelpRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    final AskHelpListFragment fragment;

    HelpRefreshListener(AskHelpListFragment askHelpListFragment) {
        fragment = askHelpListFragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.requestList();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex += 1;

        fragment.requestList();
    }
}
