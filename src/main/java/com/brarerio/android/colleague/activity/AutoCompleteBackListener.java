package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the autocomplete input screen: closes it without a result. */
class AutoCompleteBackListener implements View.OnClickListener {

	final ActivityInputAutoComplete activity;

	AutoCompleteBackListener(ActivityInputAutoComplete activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
		activity.finish();
	}
}
