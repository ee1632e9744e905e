package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Left button of the job space's title bar: leaves as the back key does.
 */
class TitleLeftListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	TitleLeftListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses onBackPressed, not finish, so the screen's back handling runs.
		activity.onBackPressed();
	}
}
