/*
 * Watches the resume editor's foreign-language field. Each edit marks the form modified in mode
 * "01". It then passes the current text and the field's status image to the editor, which updates
 * that image.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the foreign language field: tracks changes and shows whether it is filled.
 */
class ForeignLanguageWatcher implements TextWatcher {
    final ActivityResumeEdit activity;

    ForeignLanguageWatcher(ActivityResumeEdit activityResumeEdit) {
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
            this.activity.modified = true;
        }
        // Concatenating with an empty string turns the Editable into a String.
        this.activity.updateStatusIcon(s + "", this.activity.foreignImage);
    }
}
