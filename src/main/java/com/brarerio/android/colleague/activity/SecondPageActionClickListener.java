package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Action button on the public account page: opens the list of the school's public accounts to
 * choose which to follow (its result refreshes the page).
 */
class SecondPageActionClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	SecondPageActionClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing opens once the activity is finishing.
		if (!activity.isFinishing()) {
			// Request code 1 tells this result apart in the activity's onActivityResult.
			activity.startActivityForResult(new Intent(activity, ActivitySchoolPublicNum.class), 1);
		}
	}
}
