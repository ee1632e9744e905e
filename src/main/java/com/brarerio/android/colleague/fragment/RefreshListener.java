package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

/**
 * Pull-down (a) loads the first page fresh; pull-up (b) loads more.
 */
class RefreshListener implements com.handmark.pulltorefresh.library.m<ListView> {
    final BaseListFragment fragment;

    RefreshListener(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        fragment.loadData(false);
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        fragment.loadData(true);
    }
}
