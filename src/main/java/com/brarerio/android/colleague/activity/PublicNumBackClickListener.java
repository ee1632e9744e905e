package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the school public accounts: returns 112 so the school screen refreshes its public
 * account feed.
 */
class PublicNumBackClickListener implements View.OnClickListener {
	final ActivitySchoolPublicNum activity;

	PublicNumBackClickListener(ActivitySchoolPublicNum activity) {
		this.activity = activity;
	}

	/**
	 * setResult must come before finish, or the school screen gets no code 112.
	 */
	@Override
	public void onClick(View v) {
		activity.setResult(112);
		activity.finish();
	}
}
