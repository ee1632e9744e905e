/*
 * Extends the share activity with a way to log in again from saved credentials and then resume
 * sharing. autoLogin logs in only when a login phone is stored. On success the publisher, views
 * and intent are set up in that order, the same sequence resumeShare runs when a user is already
 * present. A failed login shows a dialog offering a retry or an end to sharing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityJBCreateDeath extends ActivityJBCreateShare implements DataCallback {
	
	public static boolean sharingEnabled = true;
	
	ColleagueUserData userData;
	
	final void autoLogin() {
		userData = new ColleagueUserData();
		String loginPhone = AppPrefs.getLoginPhone();
		// Null or empty stored phone skips the login entirely, so neither callback runs.
		if(loginPhone != null && !"".equals(loginPhone)) {
			userData.setLoginphone(AppPrefs.getLoginPhone());
			userData.setPassWord(AppPrefs.getPassword());
			doLogin();
		}
	}
	
	private void doLogin() {
		ColleagueApi.getInstance().login(this, userData, this);
	}

	public void resumeShare() {   
		// Skips setup unless a user is stored and ActivityStart.launched is set.
		if(AppPrefs.getUser() != null && ActivityStart.launched) {
			initPublisher();
			initViews();
			handleIntent();
		}
	} 

	@Override
	public void onSuccess(Object result) {
		initPublisher();
		initViews();
		handleIntent();
	}

	public void relogin() {
		autoLogin();
	}

	@Override
	public void onFailure(Object t) {
		showShareFailedDialog();
	}
	
	private void showShareFailedDialog() {
		DialogUtil.showConfirmDialog(this, null, "由于线程异常和网络的原因，此次分享未能成功", true, true, "重试一下", "结束分享",
				new DeathConfirmHandler(this), new DeathCloseHandler(this));
	}

	public void checkLogin() {
		// With no stored user once ActivityStart.launched is set, the login screen opens and this
		// screen closes.
		if(AppPrefs.getUser() == null && ActivityStart.launched) {
			startActivity(new Intent(this,ActivityInstructionLogin.class));
			finish();
		}
	}
	
}
