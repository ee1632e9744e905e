package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of a save of the send-mail input screen: a success returns the text, a failure shows its
 * message.
 */
class InputForSendMailCallback implements ResultCallback {

	final ActivityInput_forSendMail activity;

	InputForSendMailCallback(ActivityInput_forSendMail activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtil.dismissLoading();
		// The loading dialog is dismissed first, even when the screen has already closed.
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			// Unlike InputCallback, no user update is made; a success only returns the text.
			new InputForSendMailSaveListener(activity).onClick(null);
		} else if (result != null) {
			ToastUtil.showToast(activity, result.toString());
		}
	}
}
