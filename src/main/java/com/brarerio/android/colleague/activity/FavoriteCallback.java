package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of the publisher's user info requested by a detail page: a page opened without an HR
 * mail address takes the publisher's mail address.
 */
class FavoriteCallback implements ResultCallback {
	final ActivityDetailBase activity;

	FavoriteCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (!(result instanceof JSONObject) || activity.isFinishing()) {
			return;
		}
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		// A missing data object or a missing email key both give an empty string.
		String email = data == null ? "" : data.optString("email", "");
		// An address already known is never replaced, and an empty answer changes nothing.
		if ((activity.hrEmail == null || activity.hrEmail.length() == 0) && email.length() > 0) {
			activity.hrEmail = email;
			if (activity.hrMailView != null) {
				activity.hrMailView.setText("HR邮箱 " + email);
			}
		}
	}
}
