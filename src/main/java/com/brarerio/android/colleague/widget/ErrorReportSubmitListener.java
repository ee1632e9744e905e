/*
 * Click handler on ConfirmDialog2's cancel_view that starts submitReport and leaves dismissal to
 * ErrorReportCallback.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 底部提交
 *
 */
class ErrorReportSubmitListener implements View.OnClickListener {

    final ConfirmDialog2 dialog;

    ErrorReportSubmitListener(ConfirmDialog2 confirmDialog) {
        dialog = confirmDialog;
    }

    public void onClick(View view) {

        dialog.submitReport();
    }
}
