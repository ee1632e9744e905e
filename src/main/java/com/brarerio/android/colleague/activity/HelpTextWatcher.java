/*
 * Keeps the help form's cached title and content in step with the two inputs, and colors the
 * submit label by whether a title is present.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class HelpTextWatcher implements TextWatcher {
    final ActivityNewHelp owner;
    HelpTextWatcher(ActivityNewHelp owner) { this.owner = owner; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read and trimmed on any edit, so a title of only spaces counts as
        // empty. The content is stored but never affects the color.
        owner.problemTitle = owner.problemEdit.getText().toString().trim();
        owner.problemContent = owner.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(owner.problemTitle)) {
            owner.submitText.setTextColor(owner.getResources().getColor(R.color.yellow_ebb003));
        } else {
            owner.submitText.setTextColor(owner.getResources().getColor(R.color.app_title_blue));
        }
    }
}
