/*
 * Tracks whether the password field has text. It shares phoneReady and passwordReady with
 * LoginPhoneWatcher, so the login button is enabled only when both fields have text, whichever
 * field is filled second.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {

    final ActivityInstructionLogin activity;

    LoginPasswordWatcher(ActivityInstructionLogin activityInstructionLogin) {
        this.activity = activityInstructionLogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.passwordReady = true;
            // Unlike the phone watcher, inputCount is not changed here.
            if (activity.passwordReady && activity.phoneReady) {
                activity.loginButton.setBackgroundResource(2130837534);
                activity.loginButton.setEnabled(true);
            }
        } else if (s.length() == 0) {
            activity.passwordReady = false;
            // passwordReady was just set to false, so this condition is always true, and emptying
            // the password always disables the button and swaps its background.
            if (!(activity.phoneReady && activity.passwordReady)) {
                activity.loginButton.setBackgroundResource(2130837533);
                activity.loginButton.setEnabled(false);
            }
        }
    }

}
