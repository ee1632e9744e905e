package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * More button of one's own job space: opens one's own menu.
 */
class MoreButtonListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	MoreButtonListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked button is passed on as showSelfMenu's view argument.
		activity.showSelfMenu(v);
	}
}
