/*
 * Delayed step of scrollAndRefresh: it posts RefreshStartRunnable to the list view's queue, which
 * starts the refresh.
 */
package com.brarerio.android.colleague.fragment;

class DelayedRefreshTask implements Runnable {
    final BaseListFragment fragment;

    DelayedRefreshTask(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }

    @Override
    public void run() {
        fragment.listView.post(new RefreshStartRunnable(this));
    }
}
