/*
 * Reports a failed friend-active load on the UI thread. If the activity is not finishing, it
 * refreshes the list and shows a short toast with the failure object appended to the error
 * message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class LoadErrorRunnable implements Runnable {

    final FriendActiveLoadCallback callback;
    private final Object data;

    LoadErrorRunnable(FriendActiveLoadCallback friendActiveLoadCallback, Object o) {
        this.callback = friendActiveLoadCallback;
        data = o;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            callback.activity.adapter.notifyDataSetChanged();
            Toast.makeText(callback.activity, "加载数据错误" + data, Toast.LENGTH_SHORT).show();
        }
    }
}
