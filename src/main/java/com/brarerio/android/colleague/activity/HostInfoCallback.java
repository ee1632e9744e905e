package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the visit to another user's job space: when it carries the host's profile, that user
 * is shown.
 */
class HostInfoCallback implements ResultCallback {
	final ActivityJobSpace activity;

	HostInfoCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (!(result instanceof JSONObject) || activity.isFinishing()) {
			return;
		}
		JSONObject data = ((JSONObject) result).optJSONObject("data");
		// Without a uid the answer carries no profile, and the shown user stays as it is.
		if (data != null && data.has("uid")) {
			// The parsed user is kept in the shared static field as well as shown.
			ActivityJobSpace.currentUser = parse(data);
			activity.bindUserInfo(ActivityJobSpace.currentUser);
		}
	}

	/** A user from its JSON (the keys UserManager's parsers know). */
	static User parse(JSONObject json) {
		User user = new User();
		// One JSONException ends the parsing; fields read before it stay, the rest keep their
		// defaults, and the partial user is still returned.
		try {
			UserManager.parseUser(user, json);
			UserManager.parseBbsInfo(user, json);
			UserManager.parseProfile(user, json);
			UserManager.parsePrivacy(user, json);
			UserManager.parseJobInfo(user, json);
			UserManager.parseExtraInfo(user, json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}
}
