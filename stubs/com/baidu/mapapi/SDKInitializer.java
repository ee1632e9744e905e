package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: the stand-in map has no native engine or key
 * check, so there is nothing to start beyond checking the argument.
 */
public class SDKInitializer {
	public static void initialize(Context context) {
		if (context == null)
			throw new IllegalArgumentException("context can not be null");
	}
}
