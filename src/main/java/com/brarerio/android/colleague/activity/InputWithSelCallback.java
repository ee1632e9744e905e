package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.core.UserInfoUpdater;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of a save of the major input screen: a success updates the signed-in user and returns the
 * choice as the save button does; a failure shows its message.
 */
class InputWithSelCallback implements ResultCallback {

	final ActivityInputWithSel activity;

	InputWithSelCallback(ActivityInputWithSel activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The loading dialog is dismissed before the finishing check, so it never stays up after
		// the screen closes.
		DialogUtil.dismissLoading();
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			new UserInfoUpdater().update((JSONObject) result);
			// Goes the save button's way with a null view; its onClick does not read the view.
			new InputWithSelSaveListener(activity).onClick(null);
		} else if (result != null) {
			ToastUtil.showToast(activity, result.toString());
		}
	}
}
