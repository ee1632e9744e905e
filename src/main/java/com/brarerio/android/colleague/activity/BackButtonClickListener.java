package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of a detail page's bottom bar: leaves the page as the back key does.
 */
class BackButtonClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	BackButtonClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Skipped while finishing, so a second tap doesn't run the back handling again.
		if (!activity.isFinishing()) {
			activity.onBackPressed();
		}
	}
}
