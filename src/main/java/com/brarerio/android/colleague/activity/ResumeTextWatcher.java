/*
 * Reacts after each edit in ActivityResumeEdit. It marks the form modified when editMode is "01",
 * updates practiceIcon through updateStatusIcon, and switches saveText between two colors
 * depending on whether the text is empty. The before and on-change hooks are empty.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class ResumeTextWatcher implements TextWatcher {
    final ActivityResumeEdit activity;

    ResumeTextWatcher(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("01".equals(this.activity.editMode)) {
            // modified is only ever set to true here, never back to false.
            this.activity.modified = true;
        }
        this.activity.updateStatusIcon(s + "", this.activity.practiceIcon);
        // Empty text gives the text_yellow_nor color and returns before practiceLabel is touched.
        // So once a non-empty edit has recolored practiceLabel, clearing the field leaves that
        // color in place.
        if ((s + "").equals("")) {
            this.activity.saveText.setTextColor(this.activity.getResources().getColor(R.color.text_yellow_nor));
            return;
        }
        this.activity.saveText.setTextColor(this.activity.getResources().getColor(R.color.text_yellow));
        this.activity.practiceLabel.setTextColor(this.activity.getResources().getColor(R.color.practicebtn));
    }
}
