package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

import com.brarerio.android.colleague.listener.DialogListener;

/**
 * Cancel of a detail page's mail dialog: hands the typed text to the dialog's cancel listener.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	final ActivityDetailBase activity;
	final DialogListener cancelListener;

	DialogCancelListener(ActivityDetailBase activity, DialogListener cancelListener) {
		this.activity = activity;
		this.cancelListener = cancelListener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (cancelListener != null) {
			// A missing mail field reports an empty string, never null; otherwise the typed text
			// is passed with surrounding spaces trimmed.
			cancelListener.onDialogResult(activity.mailEdit == null ? "" : activity.mailEdit
					.getText().toString().trim());
		}
	}
}
