package com.brarerio.android.colleague.activity;

import android.view.View;

/** Save button of the school picker: checks and saves the typed school. */
class SchoolSaveListener implements View.OnClickListener {

	final ActivityInfoSelectSchool activity;

	SchoolSaveListener(ActivityInfoSelectSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Checking and saving are both left to the activity's submit.
		activity.submit();
	}
}
