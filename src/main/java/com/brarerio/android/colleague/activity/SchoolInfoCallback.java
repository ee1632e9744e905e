/*
 * Handles the school info reply on ActivitySchool. It parses the reply's "data" object, or the
 * whole reply when "data" is absent, into a User.SchInfo. The result is stored in the static
 * ActivitySchool.schInfo, which every instance shares, and the school name goes into the top bar
 * title.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.widget.TopBar;

import org.json.JSONObject;

/**
 * Answer of the school info the school screen loads: keeps it and shows the school's name in the
 * top bar.
 */
class SchoolInfoCallback implements ResultCallback {
	final ActivitySchool activity;

	SchoolInfoCallback(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Non-JSON replies, and replies that arrive after the screen began finishing, are ignored,
		// so any earlier schInfo stays in place.
		if (!(result instanceof JSONObject) || activity.isFinishing()) {
			return;
		}
		JSONObject root = (JSONObject) result;
		JSONObject data = root.optJSONObject("data");
		User.SchInfo info = User.SchInfo.createFromJSON(data != null ? data : root);
		if (info == null) {
			return;
		}
		ActivitySchool.schInfo = info;
		TopBar topBar = (TopBar) activity.findViewById(2131165285);
		// The title keeps its old text when the layout has no such bar or the parsed name is null
		// or empty.
		if (topBar != null && info.schname != null && info.schname.length() > 0) {
			TextView title = topBar.getTitle();
			title.setText(info.schname);
		}
	}
}
