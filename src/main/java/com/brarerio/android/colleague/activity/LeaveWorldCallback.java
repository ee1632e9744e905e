/*
 * Handles the message load: it closes the progress dialog, stops for a finishing screen, shows a
 * non-JSON result as a toast, and otherwise replaces the screen's messages with the parsed data
 * array and refreshes the list.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.model.LeaveMsg;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of loading the consultation messages: shows them, the newest at the bottom.
 */
class LeaveWorldCallback implements ResultCallback {
	final ActivityLeaveWorld activity;

	LeaveWorldCallback(ActivityLeaveWorld activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The dialog is closed first, so it goes away even when the screen is closing or the load
		// failed.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (!(result instanceof JSONObject)) {
			if (result != null) {
				Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// Cleared before filling, so each load replaces the list rather than appending; a missing
		// data array leaves it empty.
		activity.messages.clear();
		JSONArray data = ((JSONObject) result).optJSONArray("data");
		for (int i = 0; data != null && i < data.length(); i++) {
			JSONObject item = data.optJSONObject(i);
			// Entries that are not JSON objects are skipped.
			if (item != null) {
				activity.messages.add(parse(item));
			}
		}
		activity.messageAdapter.notifyDataSetChanged();
	}

	/** One message: the message-board keys, or those the leave-message call is sent with. */
	static LeaveMsg parse(JSONObject item) {
		LeaveMsg message = new LeaveMsg();
		// Each field tries the first key, then the second, then an empty string; e.g. {"lid":"7"}
		// gives messageid "7".
		message.messageid = item.optString("messageid", item.optString("lid", ""));
		message.userid = item.optString("userid", item.optString("uid", ""));
		message.name = item.optString("name", item.optString("nick", ""));
		message.messagetext = item.optString("messagetext", item.optString("leavemsg", ""));
		message.messagetime = item.optString("messagetime", item.optString("createdate", ""));
		return message;
	}
}
