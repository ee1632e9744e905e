/*
 * Handles the code check's answer on the sign-up screen. A String answer is an error message: the
 * progress dialog closes and the text is toasted. Any other answer starts the second request with
 * the typed phone and password, answered through resetListener or registerListener.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.manager.ResultDataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of the code check on the sign-up screen: on success it resets the password (recovery) or
 * activates the account with the typed password (sign-up).
 */
class VerifyCodeCallback implements ResultCallback {

	final ActivityRegNew activity;

	VerifyCodeCallback(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The progress dialog is still closed for a finishing screen so it does not stay up.
		if (activity.isFinishing()) {
			DialogUtils.dismissProgress();
			return;
		}
		if (result instanceof String) {
			DialogUtils.dismissProgress();
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the phone is trimmed; the password is used as typed, and the two modes encrypt it
		// with different DialogUtil methods.
		String phone = activity.et_reg_phone.getText().toString().trim();
		String pwd = activity.et_reg_pwd.getText().toString();
		if (activity.isFindPwd) {
			ColleagueApi.getInstance().resetPassword(phone, DialogUtil.encryptPassword(pwd),
					new ResultDataCallback(activity.resetListener));
		} else {
			ColleagueApi.getInstance().activateUser(phone, DialogUtil.encrypt(pwd),
					new ResultDataCallback(activity.registerListener));
		}
	}
}
