/*
 * Reads the status and navigation bar sizes for an activity once, at construction, from the
 * platform's android dimension resources. Orientation picks which navigation bar height is read;
 * the getters only return these stored values.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 状态栏、导航栏的尺寸与位置
 */
class SystemBarConfig {
	private final int statusBarHeight;
	private final int navigationBarHeight;
	private final int navigationBarWidth;
	private final boolean hasNavigationBar;
	private final boolean navigationAtBottom;

	SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
		Resources res = activity.getResources();
		boolean portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		statusBarHeight = dimen(res, "status_bar_height");
		// In landscape, the landscape height resource is read instead.
		navigationBarHeight = dimen(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
		navigationBarWidth = dimen(res, "navigation_bar_width");
		// True in portrait or when the smallest width is at least 600dp; otherwise the bar sits at
		// the side, where its width matters.
		navigationAtBottom = portrait || res.getConfiguration().smallestScreenWidthDp >= 600;

		// qemu.hw.mainkeys "1" means hardware keys (no navigation bar), "0" forces one.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		// An identifier of 0 means the resource does not exist, so no bar is assumed.
		boolean shown = id != 0 && res.getBoolean(id);
		// Any other mainKeysProp value, including null, keeps the resource result.
		if ("1".equals(SystemBarTint.mainKeysProp)) {
			shown = false;
		} else if ("0".equals(SystemBarTint.mainKeysProp)) {
			shown = true;
		}
		hasNavigationBar = shown;
	}

	private static int dimen(Resources res, String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		// A missing dimension gives 0 instead of failing.
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}

	int getStatusBarHeight() {
		return statusBarHeight;
	}

	int getNavigationBarHeight() {
		return navigationBarHeight;
	}

	int getNavigationBarWidth() {
		return navigationBarWidth;
	}

	boolean hasNavigationBar() {
		return hasNavigationBar;
	}

	boolean isNavigationAtBottom() {
		return navigationAtBottom;
	}
}
