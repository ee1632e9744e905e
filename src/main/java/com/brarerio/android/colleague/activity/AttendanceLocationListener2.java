/*
 * Whatever result it receives, it opens the system location source settings screen for the held
 * ActivityAttendance, using request code 0.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.provider.Settings;

import com.brarerio.android.colleague.util.ResultCallback;

class AttendanceLocationListener2 implements ResultCallback {
	final ActivityAttendance activity;
	AttendanceLocationListener2(ActivityAttendance activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(Object result) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}
}
