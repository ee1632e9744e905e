/*
 * Relays the work-note response to WorkLogFragment's handler6 as message what 10, with the raw
 * result in obj, so parsing and view updates happen in WorkLogHandler. A failure shows the app's
 * network error toast.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Message;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.ToastUtil;

class WorkLogLoadCallback implements DataCallback {
    final WorkLogFragment fragment;

    WorkLogLoadCallback(WorkLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 10;
        msg.obj = result;
        fragment.handler6.sendMessage(msg);
    }

    @Override
    public void onFailure(Object error) {
        ToastUtil.showToast(fragment.getActivity(), MyApplication.networkErrorMessage);
    }
}
