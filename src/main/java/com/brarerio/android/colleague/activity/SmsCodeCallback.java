package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of the code check on the verification code screen: enables confirm again; on success the
 * screen closes with RESULT_OK and the code, on failure the message is shown.
 */
class SmsCodeCallback implements ResultCallback {

	final ActivitySMS activity;

	SmsCodeCallback(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		// Confirm is re-enabled on every answer, so a failure lets the user try again.
		activity.btn_sms_confirm.setEnabled(true);
		// A String answer is the failure message; any other answer counts as success.
		if (result instanceof String) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
			return;
		}
		// The countdown stops before closing, so its timer does not tick on a closed screen.
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
		}
		Intent data = new Intent();
		// Returns the code kept when confirm was tapped, not the field's current text.
		data.putExtra("code", ActivitySMS.pendingCode);
		data.putExtra("phone", ActivitySMS.phone);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
