package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the sign-up screen: closes it.
 */
class RegBackListener implements View.OnClickListener {

	final ActivityRegNew activity;

	RegBackListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
