/*
 * Posted by FriendFansLoadCallback so the fans list is refreshed on the UI thread after new rows
 * have been added to the activity's lists.
 */
package com.brarerio.android.colleague.activity;

class RefreshFansRunnable implements Runnable {

    final FriendFansLoadCallback callback;

    RefreshFansRunnable(FriendFansLoadCallback friendFansLoadCallback) {
        this.callback = friendFansLoadCallback;
    }

    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();

    }
}
