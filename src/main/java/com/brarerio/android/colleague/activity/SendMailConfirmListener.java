package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.listener.DialogListener;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * OK of the "send resume" mail dialog: mails one's resume to the address and keeps it for next
 * time.
 */
class SendMailConfirmListener implements DialogListener {
	final ActivityDetailBase activity;

	SendMailConfirmListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogResult(String input) {
		// A rejected address is not stored and nothing is sent.
		if (!MailDialogs.isMail(input)) {
			Toast.makeText(activity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stored before sending, so it is kept even if the send then fails.
		ApiUrls.setPref(activity, "send_mail", input);
		DialogUtils.showProgress(activity, "发送中...");
		activity.presenter.sendResume(input, activity.hrCallback);
	}
}
