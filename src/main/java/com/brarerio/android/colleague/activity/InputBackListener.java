package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the text input screen: closes it without a result. */
class InputBackListener implements View.OnClickListener {

	final ActivityInput activity;

	InputBackListener(ActivityInput activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult gives the caller RESULT_CANCELED.
		activity.finish();
	}
}
