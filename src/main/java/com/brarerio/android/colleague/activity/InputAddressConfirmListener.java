package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Confirm text of the activity address screen: hands the typed address back.
 */
class InputAddressConfirmListener implements View.OnClickListener {
	final ActivityTeacherShareDetailInputAddress activity;

	InputAddressConfirmListener(ActivityTeacherShareDetailInputAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// submitAddress decides whether to return and close; this listener does not finish the
		// screen itself.
		activity.submitAddress();
	}
}
