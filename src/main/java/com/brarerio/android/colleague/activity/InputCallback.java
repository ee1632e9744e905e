package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.core.UserInfoUpdater;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of a save of the text input screen: a success updates the signed-in user and returns the
 * text; a failure shows its message.
 */
class InputCallback implements ResultCallback {

	final ActivityInput activity;

	InputCallback(ActivityInput activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtil.dismissLoading();
		// The answer may arrive after the screen has closed. The loading dialog is dismissed first
		// in every case.
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			new UserInfoUpdater().update((JSONObject) result);
			// Goes through the save button's path; its onClick does not use the view.
			new InputSaveListener(activity).onClick(null);
		} else if (result != null) {
			ToastUtil.showToast(activity, result.toString());
		}
	}
}
