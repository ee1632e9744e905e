package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

/**
 * Pull-to-refresh listener for the search results. Only pulling from the end is handled.
 */
class SearchRefreshListener implements m<ListView> {
    final ActivitySearchAsk activity;

    SearchRefreshListener(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public void a(e<ListView> refreshView) {
    }

    @Override
    public void b(e<ListView> refreshView) {
        // Loads the next page. The page number is not reset here when a new search starts.
        this.activity.pageNo = this.activity.pageNo + 1;
        this.activity.submitAsk(this.activity.keyword);
    }
}
