package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * "Forgot password" link of the login screen: opens password recovery for the shown role.
 */
class HelpClickListener implements View.OnClickListener {

	final ActivityLoginNew activity;

	HelpClickListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityRegNew.class);
		Bundle bundle = new Bundle();
		// The registration screen is reused: is_find_pwd switches it to recovery, is_person
		// carries the shown role.
		bundle.putBoolean("is_person", activity.isPerson);
		bundle.putBoolean("is_find_pwd", true);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
