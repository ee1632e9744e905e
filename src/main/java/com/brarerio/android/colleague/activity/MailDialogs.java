package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers of the detail page's mail dialogs.
 */
class MailDialogs {

	/**
	 * The whole text must match. The local part is word characters, '.', '+' or '-', and the
	 * domain needs at least one dot, so "a@b" fails. Null is false.
	 */
	static boolean isMail(String text) {
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** Closes the soft keyboard of the dialog's input. */
	static void hideKeyboard(ActivityDetailBase activity) {
		if (activity.mailEdit != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.mailEdit.getWindowToken(), 0);
		}
	}
}
