/*
 * Maps pull gestures on the fragment's list to loads. Pulling down reloads through
 * loadData(false); pulling up calls loadData(true), which passes true to the loader and keeps it
 * as fromRefresh.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseListFragment fragment;

    RefreshListener(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.loadData(true);
    }
}
