package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of the school preference save: a success finishes the picker with the school, a failure
 * shows its message.
 */
class SchoolCallback implements ResultCallback {

	final ActivityInfoSelectSchool activity;

	SchoolCallback(ActivityInfoSelectSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The loading dialog is closed on every path except success, where onSavedOnline takes
		// over.
		if (activity.isFinishing()) {
			DialogUtils.dismissLoading();
			return;
		}
		if (result instanceof JSONObject) {
			activity.onSavedOnline();
		} else {
			DialogUtils.dismissLoading();
			// A non-JSON answer is the failure message; null falls back to a generic one.
			ToastUtil.showToast(activity, result != null ? result.toString() : "保存失败");
		}
	}
}
