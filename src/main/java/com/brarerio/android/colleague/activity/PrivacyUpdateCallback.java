package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/** Answer to saving the privacy settings: the screen closes; a failure shows its message first. */
class PrivacyUpdateCallback implements ResultCallback {
	final ActivityPrivace activity;

	PrivacyUpdateCallback(ActivityPrivace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The answer can arrive after the screen is closing; nothing more is done then.
		if (activity.isFinishing()) {
			return;
		}
		// Any non-JSONObject answer counts as a failure and its text is shown. The screen closes
		// either way.
		if (!(result instanceof JSONObject)) {
			Toast.makeText(activity, String.valueOf(result), Toast.LENGTH_SHORT).show();
		}
		activity.finish();
	}
}
