package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Share button of a detail page: opens the share panel.
 */
class ShareButtonClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	ShareButtonClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens while enableShare is false.
		if (!activity.isFinishing() && activity.enableShare) {
			// Set before the panel opens; ShareCallback clears it again.
			activity.isSharing = true;
			activity.onShareClick();
		}
	}
}
