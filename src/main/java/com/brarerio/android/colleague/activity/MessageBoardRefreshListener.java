/*
 * Routes pull gestures on the message list. Pull-down calls refresh, while pull-up increments
 * pageNo before loadMessages, so that request reads the next page number.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageBoardRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ActivityMessageBoard owner;
    MessageBoardRefreshListener(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.pageNo++;
        owner.loadMessages();
    }
}
