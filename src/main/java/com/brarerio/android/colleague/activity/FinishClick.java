/*
 * Closes the map screen by finishing its activity when the back button is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the map screen.
 */
class FinishClick implements View.OnClickListener {
	final ActivityMap activity;

	FinishClick(ActivityMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
