/*
 * Click handler for ConfirmDialog2's close icon; it dismisses the dialog without submitting
 * anything or notifying the RefreshListener.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 顶部关闭
 *
 */
class ErrorReportDismissListener implements View.OnClickListener {

    final ConfirmDialog2 dialog;

    ErrorReportDismissListener(ConfirmDialog2 confirmDialog) {
        dialog = confirmDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
