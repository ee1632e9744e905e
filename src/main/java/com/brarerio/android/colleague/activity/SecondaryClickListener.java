package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Picture button of the teacher create-share screen: switches to sharing pictures (again to switch
 * it off).
 */
class SecondaryClickListener implements View.OnClickListener {
	/**
	 * Screen whose contentType is switched between 2 and 0.
	 */
	final ActivityJBCreateShareTeacher activity;

	SecondaryClickListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A second click goes back to 0 rather than leaving 2 set.
		activity.contentType = activity.contentType == 2 ? 0 : 2;
		// Runs after every switch, in either direction.
		activity.clearState();
	}
}
