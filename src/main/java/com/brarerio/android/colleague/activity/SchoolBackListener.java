package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the school picker: closes it without a result. */
class SchoolBackListener implements View.OnClickListener {

	final ActivityInfoSelectSchool activity;

	SchoolBackListener(ActivityInfoSelectSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		activity.finish();
	}
}
