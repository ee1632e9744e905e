package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of the password reset on the sign-up screen: on success the screen closes back to the login.
 */
class ResetPasswordCallback implements ResultCallback {

	final ActivityRegNew activity;

	ResetPasswordCallback(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		// The dialog is dismissed even when the screen is closing. A String answer is the error;
		// any other answer counts as success.
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof String) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "密码已重置，请登录", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
