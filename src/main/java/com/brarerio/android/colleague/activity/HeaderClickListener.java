package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Header button of the login screen: switches between person and organisation login.
 */
class HeaderClickListener implements View.OnClickListener {

	ActivityLoginNew loginActivity;

	HeaderClickListener(ActivityLoginNew activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null screen makes the click do nothing.
		if (loginActivity != null) {
			loginActivity.isPerson = !loginActivity.isPerson;
			// The views are refreshed right after the flip so they match isPerson.
			loginActivity.updateRoleViews();
		}
	}
}
