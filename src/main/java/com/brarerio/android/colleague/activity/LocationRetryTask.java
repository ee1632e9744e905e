/*
 * Posted one second after the first location fix that has an address; it asks the attendance
 * screen to show its location marker.
 */
package com.brarerio.android.colleague.activity;

class LocationRetryTask implements Runnable {
	final AttendanceLocationListener locationListener;

	LocationRetryTask(AttendanceLocationListener attendanceLocationListener) {
		this.locationListener = attendanceLocationListener;
	}

	public void run() {
		this.locationListener.attendance.showLocationMarker(true);
	}
}
