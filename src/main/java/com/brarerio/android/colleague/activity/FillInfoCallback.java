package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.core.UserInfoUpdater;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of a user-info request of the profile form: a success updates the signed-in user, a
 * failure shows its message.
 */
class FillInfoCallback implements ResultCallback {

	final ActivityFillInfo activity;

	FillInfoCallback(ActivityFillInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The loading dialog closes on every answer, success or not.
		DialogUtil.dismissLoading();
		if (result instanceof JSONObject) {
			// Any JSONObject counts as success; its content is not checked here.
			new UserInfoUpdater().update((JSONObject) result);
		} else if (result != null && !activity.isFinishing()) {
			ToastUtil.showToast(activity, result.toString());
		}
	}
}
