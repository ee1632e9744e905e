/*
 * Handles a tap in the industry list dialog. It stores the chosen index, writes a two-digit
 * industry code into enterpriseInfo, dismisses the dialog and shows the matching option text.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class IndustryDialogListener implements DialogInterface.OnClickListener {
    final ActivityInstructionRegisterEnterPrise activity;

    IndustryDialogListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative which values, which DialogInterface uses for buttons, are ignored; the index,
        // the code and the dialog stay as they were.
        if (which >= 0) {
            this.activity.industryIndex = which;
            // The code is the 1-based position padded to two digits: which 0 gives 01, 8 gives 09
            // and 9 gives 10.
            if (which < 9) {
                this.activity.enterpriseInfo.setIndustry("0" + (which + 1));
            } else {
                this.activity.enterpriseInfo.setIndustry("" + (which + 1));
            }
            dialog.dismiss();
            this.activity.industryView.setText(this.activity.industryOptions[this.activity.industryIndex]);
        }
    }
}
