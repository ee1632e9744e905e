package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONObject;

/**
 * Answer of the organisation verification submit (tag TRUE = success): shows the server's
 * message, which names the phone to activate, and closes the screen; a failure shows its message.
 */
class ShowPhoneNumberCallback implements TaggedResultCallback {

	final ActivityAuthOrg activity;

	ShowPhoneNumberCallback(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, Object tag) {
		// The progress dialog closes first, even when the screen is already finishing.
		DialogUtil.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (Boolean.TRUE.equals(tag)) {
			// A non-JSON success, or a missing or empty msg, falls back to the fixed success text.
			String msg = object instanceof JSONObject ? ((JSONObject) object).optString("msg") : "";
			Toast.makeText(activity, msg.length() > 0 ? msg : "提交成功", Toast.LENGTH_LONG).show();
			activity.finish();
		} else {
			// On failure the object itself is shown as text; a null answer shows "null".
			Toast.makeText(activity, String.valueOf(object), Toast.LENGTH_SHORT).show();
		}
	}
}
