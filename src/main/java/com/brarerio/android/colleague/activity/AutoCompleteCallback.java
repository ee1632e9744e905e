package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of a save of the autocomplete input screen: a success goes to the screen's handleResult
 * (updates the signed-in user); a failure shows its message.
 */
class AutoCompleteCallback implements ResultCallback {

	final ActivityInputAutoComplete activity;

	AutoCompleteCallback(ActivityInputAutoComplete activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The loading dialog is dismissed on every answer.
		DialogUtil.dismissLoading();
		if (result instanceof JSONObject) {
			activity.handleResult(result);
		} else if (result != null && !activity.isFinishing()) {
			ToastUtil.showToast(activity, result.toString());
		}
	}
}
