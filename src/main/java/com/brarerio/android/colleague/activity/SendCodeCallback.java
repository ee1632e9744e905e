package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of "send code" on the sign-up screen: a failure message stops the countdown.
 */
class SendCodeCallback implements ResultCallback {

	final ActivityRegNew activity;

	SendCodeCallback(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		// Any String is a failure message; any other result counts as sent.
		if (result instanceof String) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
			// Stops the countdown that started on the click.
			CountdownHandler.stop(activity);
		} else {
			Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
		}
	}
}
