package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Send button of the consultation screen: sends the typed message.
 */
class SendClickListener implements View.OnClickListener {
	final ActivityLeaveWorld activity;

	SendClickListener(ActivityLeaveWorld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reading and checking the typed text is left to sendMessage().
		activity.sendMessage();
	}
}
