package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the privacy screen: goes back the same way as the back key (saves first). */
class PrivacyBackListener implements View.OnClickListener {
	final ActivityPrivace activity;

	PrivacyBackListener(ActivityPrivace activity) {
		this.activity = activity;
	}

	/**
	 * Calls onBackPressed so that the back button and the back key take the same path.
	 */
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
