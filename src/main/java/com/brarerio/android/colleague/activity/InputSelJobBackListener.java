package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the category picker: closes it without a result. */
class InputSelJobBackListener implements View.OnClickListener {

	final ActivityInputSelJob activity;

	InputSelJobBackListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without setResult, so the caller gets RESULT_CANCELED.
		activity.finish();
	}
}
