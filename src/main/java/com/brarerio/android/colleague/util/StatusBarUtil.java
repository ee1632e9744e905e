/*
 * Switches status bar icons between dark and light on vendor builds that expose their own switch,
 * found through reflection. setStatusBarDarkMode first checks build.prop for MIUI keys and uses
 * the MIUI extra-flag call; failing that, it checks Build for a hasSmartBar method and toggles a
 * Meizu flag bit in the window attributes. Devices matching neither are left unchanged, and each
 * setter returns false when its reflection fails.
 */
package com.brarerio.android.colleague.util;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

	public static void setStatusBarDarkMode(Window window, boolean darkmode) {
		if (isMiui()) {
			setMiuiStatusBarDarkMode(window, darkmode);
		} else if (isSmartBarDevice()) {
			setMeizuStatusBarDarkMode(window, darkmode);
		}
	}

	/**
	 * Any one of the three MIUI keys counts as MIUI; an unreadable build.prop counts as not MIUI.
	 */
	public static boolean isMiui() {
		try {
			final BuildProp prop = BuildProp.getInstance();
			return prop.getBuildProperty("ro.miui.ui.version.code", null) != null
					|| prop.getBuildProperty("ro.miui.ui.version.name", null) != null
					|| prop.getBuildProperty("ro.miui.internal.storage", null) != null;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean isSmartBarDevice() {
		try {
			// getMethod throws NoSuchMethodException rather than returning null, so reaching this
			// return means the method exists and the result is true.
			Method method = Build.class.getMethod("hasSmartBar");
			return method != null;
		} catch (final Exception e) {
			return false;
		}
	}

	public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				// For a static field the object passed to getInt is ignored.
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				// The second argument is the same flag in both branches; the first argument is the
				// flag to turn dark mode on and 0 to turn it off.
				if (darkmode) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
				return true;
			} catch (Exception e) {

			}
		}
		return false;
	}

	public static boolean setMeizuStatusBarDarkMode(Window window, boolean darkmode) {
		if (window != null) {
			try {
				WindowManager.LayoutParams layoutParams = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag constant is static, so it is read with a null receiver; meizuFlags
				// belongs to each attributes instance and is read from these.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(layoutParams);
				// Only the one bit changes; e.g. with bit 4 and value 1, dark mode gives 5 and
				// light mode leaves 1.
				if (darkmode) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(layoutParams, value);
				// The changed attributes take effect only once they are set back on the window.
				window.setAttributes(layoutParams);
				return true;
			} catch (Exception e) {

			}
		}
		return false;
	}
}
