/*
 * Reports a failed fans load on the UI thread. Unless the activity is finishing, it refreshes the
 * list and shows a short toast with the failure object appended to the message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class FansLoadErrorRunnable implements Runnable {

    final FriendFansLoadCallback callback;
    private final Object data;

    FansLoadErrorRunnable(FriendFansLoadCallback friendFansLoadCallback, Object object) {
        this.callback = friendFansLoadCallback;
        this.data = object;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            callback.activity.adapter.notifyDataSetChanged();
            Toast.makeText(callback.activity, "加载数据错误" + data, Toast.LENGTH_SHORT).show();
        }
    }
}
