package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.listener.DialogListener;

/**
 * Cancel of a detail page's mail dialog: closes the soft keyboard it opened.
 */
class CcCancelListener implements DialogListener {
	final ActivityDetailBase activity;

	CcCancelListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogResult(String input) {
		// Hides the keyboard opened for the mail input, whether the cancel came from the back icon
		// or from the dialog itself.
		MailDialogs.hideKeyboard(activity);
	}
}
