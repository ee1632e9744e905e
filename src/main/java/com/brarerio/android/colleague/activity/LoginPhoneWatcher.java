/*
 * Tracks whether the phone field has text, showing the clear-phone button while it does. It shares
 * phoneReady and passwordReady with LoginPasswordWatcher, so the login button is enabled only once
 * both fields have text, whichever field is filled second.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPhoneWatcher implements TextWatcher {

    final ActivityInstructionLogin activity;

    LoginPhoneWatcher(ActivityInstructionLogin activityInstructionLogin) {
        activity = activityInstructionLogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 手机号输入框不为空，则显示"清除"按钮
        if (s.length() > 0) {
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
            activity.phoneReady = true;
            // inputCount is set to 2 only here, when phone and password both have text.
            if (activity.phoneReady && activity.passwordReady) {
                activity.loginButton.setBackgroundResource(2130837534);
                activity.loginButton.setEnabled(true);
                activity.inputCount = 2;
            }
        } else if (s.length() == 0) {
            // INVISIBLE hides the clear button but keeps its space in the layout.
            activity.clearPhoneButton.setVisibility(View.INVISIBLE);
            activity.phoneReady = false;
            // phoneReady was just set to false, so this condition is always true: emptying the
            // phone field always disables login, and inputCount keeps its last value.
            if (!(activity.phoneReady && activity.passwordReady)) {
                activity.loginButton.setBackgroundResource(2130837533);
                activity.loginButton.setEnabled(false);
            }
        }
    }

}
