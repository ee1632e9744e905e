package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the industry/position picker: closes it without a result. */
class IndustryBackListener implements View.OnClickListener {

	final ActivityInfoSelectHangYe activity;

	IndustryBackListener(ActivityInfoSelectHangYe activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		activity.finish();
	}
}
