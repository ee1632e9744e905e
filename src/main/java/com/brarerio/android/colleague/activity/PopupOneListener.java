package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * First item of the job space's own menu: opens the profile form.
 */
class PopupOneListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupOneListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * Leaves the menu open, unlike the second item.
	 */
	@Override
	public void onClick(View v) {
		JobSpaceEdit.openProfile(activity);
	}
}
