package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of the shown user's profile on the teacher / HR space: that user is shown.
 */
class UserInfoCallback implements ResultCallback {
	final ActivityJobSpaceTeacher activity;

	UserInfoCallback(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Answers that are not JSON objects, and answers arriving after the screen closes, are
		// ignored.
		if (!(result instanceof JSONObject) || activity.isFinishing()) {
			return;
		}
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		if (data != null) {
			// currentUser is static, so the parsed user outlives this instance of the screen.
			ActivityJobSpaceTeacher.currentUser = HostInfoCallback.parse(data);
			activity.refreshUserInfo(ActivityJobSpaceTeacher.currentUser);
		}
	}
}
