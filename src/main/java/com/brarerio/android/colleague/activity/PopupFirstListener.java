package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * First row of the job space's photo menu: opens the profile form, where the pictures are set.
 */
class PopupFirstListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupFirstListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * Unlike the second row, this leaves the menu open.
	 */
	@Override
	public void onClick(View v) {
		JobSpaceEdit.openProfile(activity);
	}
}
