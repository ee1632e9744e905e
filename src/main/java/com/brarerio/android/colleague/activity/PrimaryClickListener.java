package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Link button of the teacher create-share screen: switches to sharing a link (again to switch it
 * off).
 */
class PrimaryClickListener implements View.OnClickListener {
	final ActivityJBCreateShareTeacher activity;

	PrimaryClickListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flips between 1 (link) and 0; any other value becomes 1. clearState runs after the flip
		// so it resets for the new type.
		activity.contentType = activity.contentType == 1 ? 0 : 1;
		activity.clearState();
	}
}
