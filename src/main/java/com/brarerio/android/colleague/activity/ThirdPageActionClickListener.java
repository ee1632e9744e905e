package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Action button on the school activities page: opens the opportunity filter (its result refreshes
 * the page).
 */
class ThirdPageActionClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	ThirdPageActionClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			// The result handler must match request code 2 to refresh the page.
			activity.startActivityForResult(new Intent(activity, ActivityJoinSelect.class), 2);
		}
	}
}
