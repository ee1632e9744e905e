/*
 * Shows a failure message from FriendActiveCallback as a long toast on the UI thread, and shows
 * nothing once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {

    final FriendActiveCallback callback;
    private final String msg;

    ShowToastRunnable(FriendActiveCallback friendActiveCallback, String msg) {
        this.callback = friendActiveCallback;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing())
            Toast.makeText(callback.activity, this.msg, Toast.LENGTH_LONG).show();
    }
}
