/*
 * Enables nextButton only while the entered password is between 6 and 16 characters long,
 * switching it between the long_button and long_button_quit backgrounds after every text change.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class PasswordLengthWatcher implements TextWatcher {
    final ActivityInstructionLoginFindPwdStepThree activity;

    PasswordLengthWatcher(ActivityInstructionLoginFindPwdStepThree activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires the other two callbacks, so they are left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both bounds are inclusive: 6 or 16 characters enable the button, while 5 or 17 disable
        // it.
        if (s.length() >= 6 && s.length() <= 16) {
            this.activity.nextButton.setBackgroundResource(R.drawable.long_button);
            this.activity.nextButton.setEnabled(true);
        } else {
            this.activity.nextButton
                    .setBackgroundResource(R.drawable.long_button_quit);
            this.activity.nextButton.setEnabled(false);
        }
    }
}
