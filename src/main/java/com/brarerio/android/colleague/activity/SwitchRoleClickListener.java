package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Switches the login screen between person and organisation login.
 */
class SwitchRoleClickListener implements View.OnClickListener {

	final ActivityLoginNew activity;

	SwitchRoleClickListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each tap flips the role, and the views then follow the new flag.
		activity.isPerson = !activity.isPerson;
		activity.updateRoleViews();
	}
}
