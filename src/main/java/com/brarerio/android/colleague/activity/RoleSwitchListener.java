package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Switches the login screen between person and organisation login.
 */
class RoleSwitchListener implements View.OnClickListener {

	final ActivityLoginNew activity;

	RoleSwitchListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is flipped first because updateRoleViews reads it to show the matching login.
		activity.isPerson = !activity.isPerson;
		activity.updateRoleViews();
	}
}
