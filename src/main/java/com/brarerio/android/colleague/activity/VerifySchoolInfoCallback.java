package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of the school info loaded after the school was changed on the campus identity screen:
 * the status icon follows the new school.
 */
class VerifySchoolInfoCallback implements ResultCallback {
	final ActivitySchoolVerify activity;

	VerifySchoolInfoCallback(ActivitySchoolVerify activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// A non-JSON answer, or one after the screen closes, leaves the icon unchanged.
		if (result instanceof JSONObject && !activity.isFinishing()) {
			activity.updateStatusIcon();
		}
	}
}
