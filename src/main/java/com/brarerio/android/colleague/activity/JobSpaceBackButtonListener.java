package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the job space's title row: leaves as the back key does.
 */
class JobSpaceBackButtonListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	JobSpaceBackButtonListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through onBackPressed, so the screen's own back handling also runs for this button.
		activity.onBackPressed();
	}
}
