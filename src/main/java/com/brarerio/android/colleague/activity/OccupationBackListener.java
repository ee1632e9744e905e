package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the occupation picker: closes it without a result. */
class OccupationBackListener implements View.OnClickListener {

	final ActivityInfoSelectOcctype activity;

	OccupationBackListener(ActivityInfoSelectOcctype activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// finish without setResult leaves the caller with RESULT_CANCELED.
		activity.finish();
	}
}
