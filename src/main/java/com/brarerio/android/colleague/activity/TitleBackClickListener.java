package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of a detail page's title bar: leaves the page as the back key does.
 */
class TitleBackClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	TitleBackClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through onBackPressed, so the detail page's own back handling also runs.
		if (!activity.isFinishing()) {
			activity.onBackPressed();
		}
	}
}
