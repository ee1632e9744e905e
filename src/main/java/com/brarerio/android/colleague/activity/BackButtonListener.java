package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the login screen: like the back key, it returns to the main screen when asked
 * to and closes the screen.
 */
class BackButtonListener implements View.OnClickListener {

	ActivityLoginNew loginActivity;

	BackButtonListener(ActivityLoginNew activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (loginActivity != null) {
			if (loginActivity.backToMain) {
				// The main screen is started before finishing, only when the login screen was
				// opened with backToMain.
				PopupConfig.openMain(loginActivity, false);
			}
			loginActivity.finish();
		}
	}
}
