package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the status picker: closes it without a result. */
class InputSelCustomBackListener implements View.OnClickListener {

	final ActivityInputSelWithCustom activity;

	InputSelCustomBackListener(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without setResult, so the caller gets RESULT_CANCELED and no data.
		activity.finish();
	}
}
