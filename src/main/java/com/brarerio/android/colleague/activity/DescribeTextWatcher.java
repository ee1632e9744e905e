package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the describe field: hands the text to the presenter and marks edit-mode forms as edited.
 */
class DescribeTextWatcher implements TextWatcher {

	final ExperienceEditFragment owner;

	DescribeTextWatcher(ExperienceEditFragment fragment) {
		owner = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every change, including clearing the field, is passed to the presenter as text.
		owner.presenter.onError(s + "");
		// Only edit mode marks the form edited.
		if (ExperienceEditFragment.MODE_EDIT.equals(owner.type)) {
			owner.edited = true;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
