package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the send-mail input screen: closes it without a result. */
class InputForSendMailBackListener implements View.OnClickListener {

	final ActivityInput_forSendMail activity;

	InputForSendMailBackListener(ActivityInput_forSendMail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult gives the caller RESULT_CANCELED.
		activity.finish();
	}
}
