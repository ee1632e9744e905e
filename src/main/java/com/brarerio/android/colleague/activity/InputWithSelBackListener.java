package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the major input screen: closes it without a result. */
class InputWithSelBackListener implements View.OnClickListener {

	final ActivityInputWithSel activity;

	InputWithSelBackListener(ActivityInputWithSel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without setResult, so the caller gets RESULT_CANCELED.
		activity.finish();
	}
}
