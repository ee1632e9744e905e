package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the consultation screen: closes it.
 */
class BackClickListener2 implements View.OnClickListener {
	final ActivityLeaveWorld activity;

	BackClickListener2(ActivityLeaveWorld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes without setting a result, so the caller sees RESULT_CANCELED.
		activity.finish();
	}
}
