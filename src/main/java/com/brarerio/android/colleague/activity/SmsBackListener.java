package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the verification code screen: closes it.
 */
class SmsBackListener implements View.OnClickListener {

	final ActivitySMS activity;

	SmsBackListener(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set here; closing is all this does.
		activity.finish();
	}
}
