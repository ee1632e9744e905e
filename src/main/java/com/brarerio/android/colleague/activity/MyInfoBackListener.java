package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;

/**
 * Back button of the profile form: the same check as the back key (asks for the missing fields,
 * or leaves); without a signed-in user it just closes.
 */
class MyInfoBackListener implements View.OnClickListener {

	final ActivityMyInfo activity;

	MyInfoBackListener(ActivityMyInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A synthetic back-key-up goes through onKeyUp, so the button runs the back key's check.
		// If that leaves the screen open with no signed-in user, it closes anyway.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		if (!activity.isFinishing() && UserManager.getInstance().getUser() == null) {
			activity.finish();
		}
	}
}
