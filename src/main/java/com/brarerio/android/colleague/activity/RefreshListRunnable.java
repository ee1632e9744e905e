/*
 * Posted by FriendActiveLoadCallback so the friend-active list is refreshed on the UI thread after
 * new rows have been added to friends.
 */
package com.brarerio.android.colleague.activity;

class RefreshListRunnable implements Runnable {

    final FriendActiveLoadCallback callback;

    RefreshListRunnable(FriendActiveLoadCallback friendActiveLoadCallback) {
        this.callback = friendActiveLoadCallback;
    }

    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();

    }
}
