/*
 * Handles the back button on the attendance screen: if the history layout is showing, it swaps
 * back to the map; otherwise it closes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AttendanceBackClickListener implements View.OnClickListener {

	final ActivityAttendance activity;
	
	AttendanceBackClickListener( ActivityAttendance activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.historyLayout.getVisibility() == View.VISIBLE) {
			activity.historyLayout.setVisibility(View.GONE);
			activity.mapContainer.setVisibility(View.VISIBLE);
		} else {
			activity.finish();
		}
	}
	
}
