package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer to saving the lock settings: success closes the screen, failure shows the message.
 */
class StateCallback implements ResultCallback {
	final ActivityLock activity;

	StateCallback(ActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Nothing is shown once the screen is finishing.
		if (activity.isFinishing()) {
			return;
		}
		// Any JSON answer counts as saved. Anything else, including null, is shown as text.
		if (result instanceof JSONObject) {
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			activity.closeActivity();
		} else {
			Toast.makeText(activity, String.valueOf(result), Toast.LENGTH_SHORT).show();
		}
	}
}
