/*
 * Applies a picked education level. It shows the level in degreeText, stores it in educationLevel,
 * shows or hides the major row, resets the degree icon and closes the picker.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.OnItemPickedListener;

class ResumeLevelPickedListener implements OnItemPickedListener {
    final ActivityResumeEdit activity;

    ResumeLevelPickedListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onLevelSelected(String item) {
        this.activity.degreeText.setText(item);
        this.activity.educationLevel = item;
        // Only this one level hides the major row and clears majorEdit. Any other level shows the
        // row again and keeps its text.
        if ("高中".equals(item)) {
            this.activity.majorLayout.setVisibility(View.GONE);
            this.activity.majorEdit.setText("");
        } else {
            this.activity.majorLayout.setVisibility(View.VISIBLE);
        }
        this.activity.degreeIcon.setBackgroundResource(R.drawable.trangle);
        // pickerDialog must have been set by ResumeLevelDialogClickListener before a pick arrives,
        // or this call fails on null.
        this.activity.pickerDialog.dismiss();
    }
}
