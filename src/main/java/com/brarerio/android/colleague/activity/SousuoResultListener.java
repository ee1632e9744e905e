/*
 * Turns the search answer into a User: a JSONObject's data entry is parsed into a new User, which
 * becomes the screen's user and is shown by showUser.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the user search: the first user found is shown, none shows the placeholder; a failure
 * (the message String) is toasted.
 */
class SousuoResultListener implements ResultCallback {
	final ActivitySousuo activity;

	SousuoResultListener(ActivitySousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Dismissed before the finishing check, so the progress closes even when the screen is
		// going away.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (!(result instanceof JSONObject)) {
			activity.showPlaceholder();
			if (result != null) {
				Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		JSONObject root = (JSONObject) result;
		JSONArray list = root.optJSONArray("data");
		// data may be an array, whose element 0 is used, or a single object; an empty array gives
		// null and the placeholder.
		JSONObject item = list != null ? list.optJSONObject(0) : root.optJSONObject("data");
		if (item == null) {
			activity.showPlaceholder();
			return;
		}
		User found = new User();
		try {
			UserManager.parseUser(found, item);
			UserManager.parseProfile(found, item);
			UserManager.parseJobInfo(found, item);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.user = found;
		activity.showUser();
	}
}
