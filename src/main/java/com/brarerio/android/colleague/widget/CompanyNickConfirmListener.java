/*
 * Click handler for LoadingDialog2's company name view: it calls the callback's onConfirm first,
 * then dismisses the dialog.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 公司简称
 *
 */
class CompanyNickConfirmListener implements View.OnClickListener {

    final LoadingDialog2 dialog;

    CompanyNickConfirmListener(LoadingDialog2 loadingDialog) {
        dialog = loadingDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.callback.onConfirm();
        dialog.dismiss();
    }
}
