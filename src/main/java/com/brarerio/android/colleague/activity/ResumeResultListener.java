/*
 * Reports how the resume mail send on ActivitySendMail ended. Both DataCallback entry points pass
 * through onResult, which always closes the progress dialog first. After that it either shows the
 * app-wide network error text, or shows a success toast and finishes the screen.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Outcome of sending the resume by mail: the answer on success, null on failure.
 */
class ResumeResultListener implements ResultCallback, DataCallback {
    final ActivitySendMail activity;

    ResumeResultListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Dismissed before the branch so the dialog closes on failure as well as on success.
        DialogUtil.dismissProgress();
        if (result == null) {
            ToastUtil.showToast(activity, MyApplication.networkErrorMessage);
            return;
        }
        ToastUtil.showToast(activity, "发送成功!");
        activity.finish();
    }

    @Override
    public void onSuccess(Object result) {
        onResult(result);
    }

    @Override
    public void onFailure(Object result) {
        // The failure payload is dropped, so every failure takes the same path as a null result.
        onResult(null);
    }
}
