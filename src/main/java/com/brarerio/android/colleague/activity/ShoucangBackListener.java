package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the favourites screen: closes it.
 */
class ShoucangBackListener implements View.OnClickListener {
	final ActivityShoucang activity;

	ShoucangBackListener(ActivityShoucang activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without setting a result.
		activity.finish();
	}
}
