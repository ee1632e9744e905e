/*
 * Checks the typed copy address, saves it to preferences under "cc_mail" and closes the dialog.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.listener.DialogListener;

/**
 * OK of the "cc" mail dialog: keeps the copy address.
 */
class CcConfirmListener implements DialogListener {
	final ActivityDetailBase activity;

	CcConfirmListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogResult(String input) {
		// An invalid address only shows a toast, so the dialog stays open for the user to correct
		// it.
		if (!MailDialogs.isMail(input)) {
			Toast.makeText(activity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		// Saved before the dismiss, so the address is kept even though the dialog closes.
		ApiUrls.setPref(activity, "cc_mail", input);
		activity.dialog.dismiss();
		Toast.makeText(activity, "已保存", Toast.LENGTH_SHORT).show();
	}
}
