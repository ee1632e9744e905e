/*
 * Receives location fixes for the attendance screen and stores the coordinates and address on the
 * activity. The activity's isRecordLoaded flag marks whether the first fix has been handled. That
 * first fix either reports a network error or loads the attendance status, and every later fix
 * only refreshes the tip text.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.util.ToastUtil;

public class AttendanceLocationListener implements BDLocationListener {
	final ActivityAttendance attendance;

	public AttendanceLocationListener(ActivityAttendance activityAttendance) {
		this.attendance = activityAttendance;
	}

	public void onReceiveLocation(final BDLocation location) {
		// Coordinates are stored before any check, so even a fix without an address updates them.
		this.attendance.latitude = location.getLatitude();
		this.attendance.longitude = location.getLongitude();
		// First fix without an address: give up on locating and report the error
		if ((location.getAddrStr() == null)
				&& (!this.attendance.isRecordLoaded)) {
			this.attendance.isRecordLoaded = true;
			this.attendance.scheduleRefresh();
			this.attendance.statusButton.setVisibility(View.GONE);
			ToastUtil.showToast(this.attendance, MyApplication.networkErrorMessage);
			return;
		}

		this.attendance.attendAddress = location.getAddrStr()
				+ location.getLocationDescribe();
		this.attendance.attendCity = location.getCountry();
		if (location.getAddrStr() != null)
			this.attendance.addressText.setText(this.attendance.attendAddress);
		// The flag is set after loadAttendanceStatus. LocationRetryTask then shows the location
		// marker one second later.
		if (!this.attendance.isRecordLoaded) {
			this.attendance.loadAttendanceStatus();
			this.attendance.isRecordLoaded = true;
			new Handler().postDelayed(new LocationRetryTask(this), 1000L);
			return;
		}

		attendance.updateTipText();
	}
}
