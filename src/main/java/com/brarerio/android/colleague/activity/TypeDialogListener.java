/*
 * Handles a tap in the enterprise type dialog. It stores the chosen index, writes a two-digit type
 * code into enterpriseInfo, dismisses the dialog and shows the matching option text.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class TypeDialogListener implements DialogInterface.OnClickListener {
    final ActivityInstructionRegisterEnterPrise activity;

    TypeDialogListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative which values, which DialogInterface uses for buttons, are ignored; the index,
        // the code and the dialog stay as they were.
        if (which >= 0) {
            this.activity.typeIndex = which;
            // The code is the 1-based position padded to two digits: which 0 gives 01, 8 gives 09
            // and 9 gives 10.
            if (which < 9) {
                this.activity.enterpriseInfo.setType("0" + (which + 1));
            } else {
                this.activity.enterpriseInfo.setType("" + (which + 1));
            }
            dialog.dismiss();
            this.activity.typeView.setText(this.activity.typeOptions[this.activity.typeIndex]);

        }
    }
}
