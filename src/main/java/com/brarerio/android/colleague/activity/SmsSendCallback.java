package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of "resend" on the verification code screen: a failure message stops the countdown.
 */
class SmsSendCallback implements ResultCallback {

	final ActivitySMS activity;

	SmsSendCallback(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		// Only a String (the failure message) is handled; a success leaves the countdown running.
		if (result instanceof String) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
			SmsHandler.stop(activity);
		}
	}
}
