/*
 * Handles the confirm tap of a DoubleDatePickerDialog by reporting each picker's current date to
 * its listener and then dismissing the dialog.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DoubleDatePickerDialog dialog;

    ConfirmClickListener(DoubleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.firstDateListener != null) {
            dialog.firstPicker.clearFocus();
            // getMonth is zero-based, so January is passed as 0. A null listener skips its picker,
            // but the dismiss below always runs.
            dialog.firstDateListener.onDateSelected(dialog.firstPicker, dialog.firstPicker.getYear(), dialog.firstPicker.getMonth(),
                    dialog.firstPicker.getDayOfMonth());
        }
        if (dialog.secondDateListener != null) {
            dialog.secondPicker.clearFocus();
            dialog.secondDateListener.onDateSelected(dialog.secondPicker, dialog.secondPicker.getYear(), dialog.secondPicker.getMonth(),
                    dialog.secondPicker.getDayOfMonth());
        }
        dialog.dismiss();
    }
}
