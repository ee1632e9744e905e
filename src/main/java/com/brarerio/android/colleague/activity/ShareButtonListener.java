package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Share button of another user's job space: opens the menu for that user (share, report, follow).
 */
class ShareButtonListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	ShareButtonListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked view is the anchor for the menu.
		activity.showFriendMenu(v);
	}
}
