/*
 * Enables activation step three's loginButton, and swaps its background, whenever the password
 * field holds text that is not blank.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

/**
 * Enables the activate button of activation step three while a password is typed.
 */
class PasswordTextWatcher implements TextWatcher {

	final ActivityInstructionRegisterStepThree activity;

	PasswordTextWatcher(ActivityInstructionRegisterStepThree activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Because of trimming, a password of only spaces counts as empty: "  " leaves the button
		// disabled, while " a" enables it.
		boolean filled = s.toString().trim().length() > 0;
		activity.loginButton.setEnabled(filled);
		// button2 is the enabled look; the plain drawable is the disabled look.
		activity.loginButton.setBackgroundResource(filled ? R.drawable.activity_instruction_login_button2
				: R.drawable.activity_instruction_login_button);
	}
}
