/*
 * Checks the sign-up form in order and stops at the first failure with a toast: phone, code,
 * password length, then the agreement. Only when all pass does it show progress and ask the server
 * to check the code, passing the answer to the screen's verifyListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.manager.ResultDataCallback;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * Submit of the sign-up screen: checks the inputs, then verifies the code; verifyListener goes on
 * to sign-up or password reset.
 */
class RegSubmitListener implements View.OnClickListener {

	final ActivityRegNew activity;

	RegSubmitListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.et_reg_phone.getText().toString().trim();
		String code = activity.et_reg_code.getText().toString().trim();
		// The password is not trimmed, so spaces count toward the six characters.
		String pwd = activity.et_reg_pwd.getText().toString();
		if (phone.length() == 0) {
			Toast.makeText(activity, activity.et_reg_phone.getHint(), Toast.LENGTH_SHORT).show();
			return;
		}
		if (code.length() == 0) {
			Toast.makeText(activity, activity.et_reg_code.getHint(), Toast.LENGTH_SHORT).show();
			return;
		}
		if (pwd.length() < 6) {
			Toast.makeText(activity, "密码至少6位", Toast.LENGTH_SHORT).show();
			return;
		}
		// The agreement is required only for an organisation sign-up, not for a person or a
		// password reset.
		if (!activity.isPerson && !activity.isFindPwd && !activity.hasCheck) {
			Toast.makeText(activity, R.string.org_agreement_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		DialogUtils.showProgress(activity, R.string.string_waitfor_status);
		ColleagueApi.getInstance().checkCheckCode(phone, code,
				new ResultDataCallback(activity.verifyListener));
	}
}
