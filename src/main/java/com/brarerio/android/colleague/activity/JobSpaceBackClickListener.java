package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the job space's header: leaves as the back key does.
 */
class JobSpaceBackClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	JobSpaceBackClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through onBackPressed, so the screen's own back handling also runs for this button.
		activity.onBackPressed();
	}
}
