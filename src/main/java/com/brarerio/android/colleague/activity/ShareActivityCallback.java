package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of publishing from the teacher create-share screen (the response JSONObject, or the
 * message): closes the screen on success, shows the message otherwise.
 */
class ShareActivityCallback implements TaggedResultCallback, ResultCallback {
	final ActivityJBCreateShareTeacher activity;

	ShareActivityCallback(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The single-argument form is passed on with a null tag.
		onResult(result, null);
	}

	@Override
	public void onResult(Object result, Object tag) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		// Any JSONObject counts as success, whatever it contains.
		if (result instanceof JSONObject) {
			Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
			// Result code 1 tells the caller that something was published.
			activity.setResult(1);
			activity.finish();
		} else if (result != null) {
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
