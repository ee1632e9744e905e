package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Locate button of the map screen: moves the marker back to the last known position.
 */
class LocateClick implements View.OnClickListener {
	final ActivityMap activity;

	LocateClick(ActivityMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the last fix LocationListener kept; no new fix is asked for.
		activity.showMarkerAtLocation();
	}
}
