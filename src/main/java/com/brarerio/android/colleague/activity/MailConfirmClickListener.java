package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.listener.DialogListener;

/**
 * Confirm text of a detail page's mail dialog: hands the typed address to the dialog's OK
 * listener.
 */
class MailConfirmClickListener implements View.OnClickListener {
	/**
	 * Only activity and okListener are used; the listener reads the typed address from
	 * activity.mailEdit when clicked.
	 */
	final ActivityDetailBase activity;
	final DialogListener okListener;
	final ImageView sendView;

	MailConfirmClickListener(ActivityDetailBase activity, DialogListener okListener,
			ImageView sendView) {
		this.activity = activity;
		this.okListener = okListener;
		this.sendView = sendView;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without an OK listener or before the mail input exists. The address is
		// trimmed, so surrounding spaces never reach the listener.
		if (okListener != null && activity.mailEdit != null) {
			okListener.onDialogResult(activity.mailEdit.getText().toString().trim());
		}
	}
}
