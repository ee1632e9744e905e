/*
 * Final step of scrollAndRefresh: it puts the list into its refreshing state, then restores BOTH
 * pull directions after the temporary PULL_FROM_START.
 */
package com.brarerio.android.colleague.fragment;

class RefreshStartRunnable implements Runnable {
    final DelayedRefreshTask task;

    RefreshStartRunnable(DelayedRefreshTask delayedRefreshTask) {
        task = delayedRefreshTask;
    }

    @Override
    public void run() {
        task.fragment.listView.setRefreshing(true);
        task.fragment.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }
}
