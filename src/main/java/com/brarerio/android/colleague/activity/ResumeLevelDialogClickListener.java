/*
 * Builds a new ListPickerDialog over the activity's levelPicker on each click, stores it in
 * pickerDialog and shows it. ResumeLevelPickedListener later closes it through that field.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.widget.ListPickerDialog;

class ResumeLevelDialogClickListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeLevelDialogClickListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickerDialog = new ListPickerDialog(this.activity, this.activity.levelPicker);
        this.activity.pickerDialog.show();
    }
}
