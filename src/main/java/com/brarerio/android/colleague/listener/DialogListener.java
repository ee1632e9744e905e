package com.brarerio.android.colleague.listener;

/**
 * A button or cancel of an input dialog (the detail page's mail dialogs): gets the text typed in
 * the dialog's input.
 */
public interface DialogListener {
	void onDialogResult(String input);
}
