package com.brarerio.android.colleague.activity;

import android.view.View;

/** Back button of the list picker (one level up, or closes the picker at the top). */
class ToolbarBackListener implements View.OnClickListener {

	final ActivityListSelection activity;

	ToolbarBackListener(ActivityListSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// back() decides between going up one level and closing the picker.
		activity.back();
	}
}
