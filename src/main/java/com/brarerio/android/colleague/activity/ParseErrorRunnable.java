/*
 * Shows a parse failure from FriendActiveLoadCallback on the UI thread. It refreshes the list so
 * that rows parsed before the error appear, then shows a toast with the exception text. It does
 * not check whether the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import org.json.JSONException;

class ParseErrorRunnable implements Runnable {

    final FriendActiveLoadCallback callback;
    private final JSONException jsonException;

    ParseErrorRunnable(FriendActiveLoadCallback friendActiveLoadCallback, JSONException e) {
        this.callback = friendActiveLoadCallback;
        this.jsonException = e;
    }

    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
        Toast.makeText(callback.activity, "解析数据错误" + jsonException, Toast.LENGTH_SHORT).show();
    }
}
