package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the organisation verification screen: closes it.
 */
class BackClickListener3 implements View.OnClickListener {

	final ActivityAuthOrg activity;

	BackClickListener3(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes without setting a result, so the caller sees RESULT_CANCELED.
		activity.finish();
	}
}
