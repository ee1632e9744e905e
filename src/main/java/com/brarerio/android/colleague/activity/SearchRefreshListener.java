/*
 * Loads the next page of the current search when the list is pulled up from the end; pulling down
 * does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;


class SearchRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final ActivitySearchAsk activity;

    SearchRefreshListener(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Example: pageNo 1 becomes 2, so AskListLoadCallback appends instead of clearing; the
        // keyword is the one SearchEditorActionListener stored.
        this.activity.pageNo = this.activity.pageNo + 1;
        this.activity.submitAsk(this.activity.keyword);
    }
}
