package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, as a device: start() reports, on the main
 * looper, the position given by the Java system properties location.latitude, location.longitude,
 * location.address, location.city, location.country (an empty value means none) and
 * location.describe (empty when not given); with a scanSpan it repeats every scanSpan ms until stop().
 */
public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			BDLocation location = readLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
				listener.onReceiveLocation(location);
			// Any positive scanSpan repeats here, whereas the SDK treats a span under 1000 ms as a
			// single fix.
			if (started && option.scanSpan > 0)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	/**
	 * The context is ignored; fixes come only from system properties.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option != null ? option : new LocationClientOption();
	}

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	public boolean isStarted() {
		return started;
	}

	private BDLocation readLocation() {
		BDLocation location = new BDLocation();
		location.latitude = number("location.latitude", 39.915);
		location.longitude = number("location.longitude", 116.404);
		if (option.isNeedAddress) {
			location.addrStr = text("location.address", "北京市东城区东长安街");
			location.city = text("location.city", "北京市");
			location.country = text("location.country", "中国");
		}
		if (option.isNeedLocationDescribe)
			location.locationDescribe = System.getProperty("location.describe", "");
		return location;
	}

	private static double number(String key, double fallback) {
		try {
			return Double.parseDouble(System.getProperty(key, "").trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static String text(String key, String fallback) {
		String value = System.getProperty(key, fallback);
		return value.isEmpty() ? null : value;
	}
}
