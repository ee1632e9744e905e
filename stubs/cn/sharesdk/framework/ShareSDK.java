package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's ShareSDK: no platform apps or keys exist here, so initialising only
 * records that the SDK was set up.
 */
public class ShareSDK {
	private static boolean initialized;

	public static void initSDK(Context context) {
		if (context == null)
			throw new IllegalArgumentException("context can not be null");
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
