package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.MyApplication;

/**
 * "Switch to school" link of the login screen: opens the school screen as a guest.
 */
class SchoolClickListener implements View.OnClickListener {

	final ActivityLoginNew activity;

	SchoolClickListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Guest mode is switched on before the school screen starts, and can_return is passed as
		// true.
		MyApplication.getInstance().setGuestMode(true);
		Intent intent = new Intent(activity, ActivitySchool.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("can_return", true);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
