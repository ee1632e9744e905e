package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the related-schools screen: closes it.
 */
class SetSchoolBackListener implements View.OnClickListener {
	final ActivitySetSchool activity;

	SetSchoolBackListener(ActivitySetSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so the caller gets the default canceled result.
		activity.finish();
	}
}
