package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the campus identity screen: closes it.
 */
class VerifyBackClickListener implements View.OnClickListener {
	final ActivitySchoolVerify activity;

	VerifyBackClickListener(ActivitySchoolVerify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes at once, with no confirmation step.
		activity.finish();
	}
}
