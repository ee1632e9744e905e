package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of the campus login: a String is the server's failure message, anything else a success.
 */
class AccountCallback implements ResultCallback {

	final ActivityLoginNew activity;

	AccountCallback(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Dismissed before the finishing check so the progress dialog is closed even when the
		// screen is going away.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		// Any non-String answer, null included, counts as success.
		if (result instanceof String) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
		} else {
			activity.onLoginSuccess();
		}
	}
}
