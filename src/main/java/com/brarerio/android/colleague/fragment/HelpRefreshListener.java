package com.brarerio.android.colleague.fragment;

import android.widget.ListView;

class HelpRefreshListener implements com.handmark.pulltorefresh.library.m<ListView> {

    final AskHelpListFragment fragment;

    HelpRefreshListener(AskHelpListFragment askHelpListFragment) {
        fragment = askHelpListFragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.requestList();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        fragment.pageIndex += 1;

        fragment.requestList();
    }
}
