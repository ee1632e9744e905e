/*
 * Trims the typed code and rejects an empty one with a toast; otherwise it asks the screen to
 * request a check of that code.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Confirm button of the verification code screen: submits the typed code.
 */
class SmsSubmitListener implements View.OnClickListener {

	final ActivitySMS activity;

	SmsSubmitListener(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.et_sms_code.getText().toString().trim();
		if (code.length() == 0) {
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Kept static so SmsCodeCallback can put it in the result Intent.
		ActivitySMS.pendingCode = code;
		activity.requestCode(code);
	}
}
