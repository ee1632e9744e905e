/*
 * Receives the outcome of ConfirmDialog2's report request. Either result hides the loading
 * indicator that submitReport showed and displays a toast.
 */
package com.brarerio.android.colleague.widget;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * 发送纠错信息
 */
class ErrorReportCallback implements DataCallback {

    final ConfirmDialog2 dialog;

    ErrorReportCallback(ConfirmDialog2 confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void onSuccess(Object object) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(dialog.context, "位置记录成功！");
        dialog.callback.onReportSuccess();
        dialog.dismiss();
    }

    @Override
    public void onFailure(Object object) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(dialog.context, MyApplication.networkErrorMessage);
    }

}
