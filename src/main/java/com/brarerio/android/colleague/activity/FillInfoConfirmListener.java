/*
 * Handles OK on a detail page's mail dialog. Input that MailDialogs.isMail rejects keeps the
 * dialog open with a hint. Otherwise the address is stored under the preference key fillinfo_mail,
 * the dialog closes and a saved toast shows.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.listener.DialogListener;

/**
 * OK of the "fill info" mail dialog: keeps the address as one's contact mail.
 */
class FillInfoConfirmListener implements DialogListener {
	final ActivityDetailBase activity;

	FillInfoConfirmListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogResult(String input) {
		if (!MailDialogs.isMail(input)) {
			Toast.makeText(activity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		ApiUrls.setPref(activity, "fillinfo_mail", input);
		activity.dialog.dismiss();
		Toast.makeText(activity, "已保存", Toast.LENGTH_SHORT).show();
	}
}
