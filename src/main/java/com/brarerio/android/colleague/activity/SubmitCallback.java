/*
 * A JSONObject answer counts as success; any other non-null value is toasted as the message, and
 * null only closes the progress.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of publishing the teacher share form: closes the form on success, shows the message
 * otherwise.
 */
class SubmitCallback implements ResultCallback {
	final ActivityTeacherShareMain activity;

	SubmitCallback(ActivityTeacherShareMain activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
			// The caller receives result code 111 when the share was published; no Intent data is
			// sent.
			activity.setResult(111);
			activity.finish();
		} else if (result != null) {
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
