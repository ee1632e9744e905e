package com.brarerio.android.colleague.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Location fixes of the map screen: keeps the coordinates and shows the marker there.
 */
class LocationListener implements BDLocationListener {
	final ActivityMap activity;

	LocationListener(ActivityMap activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix changes nothing.
		if (location == null)
			return;
		// 0,0 counts as no fix yet, so the map moves on the first real fix.
		boolean first = activity.latitude == 0 && activity.longitude == 0;
		activity.latitude = location.getLatitude();
		activity.longitude = location.getLongitude();
		// Only the first fix moves the map; the locate button does it later on demand.
		if (first)
			activity.showMarkerAtLocation();
	}
}
