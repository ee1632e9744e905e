package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of loading a user again: the shown user takes the new data and the profile is shown
 * again.
 */
class RefreshUserCallback implements ResultCallback {
	final ActivityJobSpace activity;

	RefreshUserCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Failures and answers that come after the screen has closed are dropped.
		if (!(result instanceof JSONObject) || activity.isFinishing()) {
			return;
		}
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		// In one's own space the signed-in user is shown. Only another user's space replaces the
		// static currentUser.
		if (data != null && !activity.isSelfSpace()) {
			ActivityJobSpace.currentUser = HostInfoCallback.parse(data);
		}
		// Rebinds even when data is missing, in which case the current user is shown again.
		activity.bindUserInfo(activity.isSelfSpace() ? UserManager.getInstance().getCurrentUser()
				: ActivityJobSpace.currentUser);
	}
}
