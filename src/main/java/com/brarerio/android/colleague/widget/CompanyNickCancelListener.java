/*
 * Click handler for LoadingDialog2's cancel view: it calls the dialog's onCancel callback first,
 * then dismisses the dialog.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 取消
 *
 */
class CompanyNickCancelListener implements View.OnClickListener {

    final LoadingDialog2 dialog;

    CompanyNickCancelListener(LoadingDialog2 loadingDialog) {
        dialog = loadingDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.callback.onCancel();
        dialog.dismiss();
    }
}
