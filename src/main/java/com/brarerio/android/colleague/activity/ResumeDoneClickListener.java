/*
 * On click, saves one text field of ActivityResumeEdit, taking the first that applies in a fixed
 * order: non-blank description, then non-blank foreign-language text, then the school field. Only
 * the foreign-language path shows a progress dialog before saveValue.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class ResumeDoneClickListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeDoneClickListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View v) {
        // Blank means empty after trimming, and the trimmed text is what gets saved.
        if (this.activity.descriptionEdit != null && !(this.activity.descriptionEdit.getText() + "").trim().equals("")) {
            this.activity.saveValue((this.activity.descriptionEdit.getText() + "").trim());
        } else if (this.activity.foreignEdit != null && !(this.activity.foreignEdit.getText() + "").trim().equals("")) {
            DialogUtil.showProgress(this.activity);
            this.activity.saveValue((this.activity.foreignEdit.getText() + "").trim());
        } else if (this.activity.schoolEdit != null) {
            // The school text is saved untrimmed, and even when empty, as long as schoolEdit
            // exists.
            this.activity.saveValue(this.activity.schoolEdit.getText() + "");
        } else {
            // Reached only when the description and foreign fields are null or blank and
            // schoolEdit is null.
            Toast.makeText(this.activity, "提交不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
