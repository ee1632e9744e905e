package com.brarerio.android.colleague.activity;

import android.view.View;

/** The parent place shown above the list picker's places: a click goes back to its level (one level up, or closes the picker at the top). */
class LocationBackListener implements View.OnClickListener {

	final ActivityListSelection activity;

	LocationBackListener(ActivityListSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// back() chooses between going up one level and closing the picker.
		activity.back();
	}
}
