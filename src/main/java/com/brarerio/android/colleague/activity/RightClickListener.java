package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Side tabs of a teacher's job space: open the teacher's school page.
 */
class RightClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	RightClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every side tab does the same thing; the clicked view is not looked at.
		activity.openSchoolPage();
	}
}
