/*
 * Flips the password visibility flag of the screen it was built for, login or sign-up. It then
 * lets ActivityRegNew.togglePasswordVisibility update that screen's field and icon from the new
 * flag.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Eye button of the login and sign-up screens: shows or hides the password.
 */
class PasswordToggleListener implements View.OnClickListener {

	/**
	 * Only the field matching the constructor used is set; the other stays null.
	 */
	ActivityLoginNew loginActivity;
	ActivityRegNew regActivity;

	PasswordToggleListener(ActivityLoginNew activity) {
		this.loginActivity = activity;
	}

	PasswordToggleListener(ActivityRegNew activity) {
		this.regActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// The login screen is checked first. If neither field is set, a click does nothing.
		if (loginActivity != null) {
			loginActivity.isShowPw = !loginActivity.isShowPw;
			ActivityRegNew.togglePasswordVisibility(loginActivity.edtPw,
					loginActivity.imgPassword, loginActivity.isShowPw);
		} else if (regActivity != null) {
			regActivity.passwordVisible = !regActivity.passwordVisible;
			ActivityRegNew.togglePasswordVisibility(regActivity.et_reg_pwd,
					regActivity.ib_reg_pwdVisible, regActivity.passwordVisible);
		}
	}
}
