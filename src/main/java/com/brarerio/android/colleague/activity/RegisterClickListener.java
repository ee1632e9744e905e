/*
 * Starts the sign-up screen with two extras: "is_person" copies the login screen's role, and
 * "is_find_pwd" is always false from this button.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens sign-up for the role the login screen shows.
 */
class RegisterClickListener implements View.OnClickListener {

	final ActivityLoginNew activity;

	RegisterClickListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityRegNew.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_person", activity.isPerson);
		bundle.putBoolean("is_find_pwd", false);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
