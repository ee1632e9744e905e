package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Edit icon of one's own job space: opens the profile form.
 */
class EditClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	EditClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The form opens from this screen, whichever view was clicked.
		JobSpaceEdit.openProfile(activity);
	}
}
