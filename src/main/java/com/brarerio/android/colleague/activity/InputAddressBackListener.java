package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the activity address screen: leaves without the address.
 */
class InputAddressBackListener implements View.OnClickListener {
	final ActivityTeacherShareDetailInputAddress activity;

	InputAddressBackListener(ActivityTeacherShareDetailInputAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult gives the caller RESULT_CANCELED and no address.
		activity.finish();
	}
}
