package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Action button on the school news page: opens the job info filter (its result refreshes the
 * page).
 */
class FirstPageActionClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	FirstPageActionClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			// A finishing screen starts nothing; request code 0 identifies the filter's answer.
			activity.startActivityForResult(new Intent(activity, ActivityObtainScreen.class), 0);
		}
	}
}
