package com.brarerio.android.colleague.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Takes emoji (characters outside the basic plane, sent as surrogate pairs) out of the typed
 * text, since the server stores plain characters only.
 */
class EmojiTextWatcher implements TextWatcher {

	final EmojiEditText editText;

	EmojiTextWatcher(EmojiEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Going from the end keeps the lower indices valid after each delete. Each half of a
		// surrogate pair is removed on its own step.
		for (int i = s.length() - 1; i >= 0; i--) {
			// s.delete notifies the watchers again, and that nested pass can leave s shorter than
			// i, hence the bound check.
			if (i < s.length() && Character.isSurrogate(s.charAt(i))) {
				s.delete(i, i + 1);
			}
		}
	}
}
