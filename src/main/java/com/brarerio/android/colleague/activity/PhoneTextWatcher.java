/*
 * Enables activation step one's nextButton, and swaps its background, whenever the phone field
 * holds text that is not blank.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

/**
 * Enables the next button of activation step one while a phone number is typed.
 */
class PhoneTextWatcher implements TextWatcher {

	final ActivityInstructionRegisterStepOne activity;

	PhoneTextWatcher(ActivityInstructionRegisterStepOne activity) {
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
		// Only emptiness is checked, not the number's format: "  " disables the button, while any
		// visible character such as "1" enables it.
		boolean filled = s.toString().trim().length() > 0;
		activity.nextButton.setEnabled(filled);
		activity.nextButton.setBackgroundResource(filled ? R.drawable.activity_instruction_login_button2
				: R.drawable.activity_instruction_login_button);
	}
}
