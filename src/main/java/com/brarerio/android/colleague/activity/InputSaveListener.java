package com.brarerio.android.colleague.activity;

import android.view.View;

/** Save button of the text input screen: hands the text back to the caller and closes. */
class InputSaveListener implements View.OnClickListener {

	final ActivityInput activity;

	InputSaveListener(ActivityInput activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result is handed back before finish so the caller receives it.
		activity.returnResult();
		activity.finish();
	}
}
