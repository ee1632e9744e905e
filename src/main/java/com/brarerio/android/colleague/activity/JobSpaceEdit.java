package com.brarerio.android.colleague.activity;

import android.content.Intent;

/**
 * Opens the profile form from the job space; a change comes back as result code 1.
 */
class JobSpaceEdit {

	static void openProfile(ActivityJobSpace activity) {
		// The popup is closed first so it does not stay over the profile form.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		if (!activity.isFinishing()) {
			// Request code 1 is the one the job space takes as a change.
			activity.startActivityForResult(new Intent(activity, ActivityFillInfo.class), 1);
		}
	}
}
