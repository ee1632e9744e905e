/*
 * Handles a tap in the company scale dialog. It records the index, writes a two-digit scale code
 * into enterpriseInfo, dismisses the dialog and shows the chosen option text.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

/**
 * 公司规模选择
 */
class ScaleDialogListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;

    ScaleDialogListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0) {
            this.activity.scaleIndex = which;
        }
        // The code is the 1-based position padded to two digits: which 0 gives 01, 8 gives 09 and
        // 9 gives 10.
        if (which < 9) {
            this.activity.enterpriseInfo.setScale("0" + (which + 1));
        } else {
            this.activity.enterpriseInfo.setScale("" + (which + 1));
        }
        dialog.dismiss();
        // The text is looked up by scaleIndex, so scaleOptions needs an entry for every item the
        // dialog lists.
        this.activity.scaleView.setText(this.activity.scaleOptions[this.activity.scaleIndex]);
    }
}
