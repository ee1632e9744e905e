/*
 * Checks the campus login form, then calls the login API with this object as its callback; a
 * success loads the signed-in user into the screen's accountListener, and a failure gives that
 * listener an error text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * Login button of the campus login: sends account and password and hands the answer to the
 * screen's accountListener.
 */
class LoginClickListener implements View.OnClickListener, DataCallback {

	final ActivityLoginNew activity;

	LoginClickListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The name is trimmed but the password is not, so spaces in a password are kept.
		String name = activity.edtPhone.getText().toString().trim();
		String pw = activity.edtPw.getText().toString();
		if (name.length() == 0) {
			// The empty-name hint depends on isPerson: a phone number hint or a name hint.
			Toast.makeText(activity, activity.isPerson ? R.string.login_hint_phone
					: R.string.login_hint_name, Toast.LENGTH_SHORT).show();
			return;
		}
		if (pw.length() == 0) {
			Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}
		DialogUtils.showProgress(activity, "正在登录...");
		ColleagueApi.getInstance().login(name, pw, this);
	}

	@Override
	public void onSuccess(Object result) {
		// the school layer's user of the session just opened
		UserManager.getInstance().loadLoginedUser(activity.accountListener);
	}

	@Override
	public void onFailure(Object result) {
		// A null failure result becomes the fixed text "登录失败"; any other result is passed on as
		// its toString.
		activity.accountListener.onResult(result == null ? "登录失败" : result.toString());
	}
}
