/*
 * Adds colored placeholder views behind a translucent status bar and navigation bar by inserting
 * them into the activity's decor view. The constructor decides translucency from the theme and the
 * window flags, asks SystemBarConfig for bar sizes and position, drops navigation tinting when
 * there is no navigation bar, and then adds a hidden view for each translucent bar.
 * setTintResource and setTintVisible then color and show the status tint, and both do nothing
 * unless the status bar is translucent. The static block reads qemu.hw.mainkeys once per process.
 */
package com.brarerio.android.colleague.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import java.lang.reflect.Method;

public class SystemBarTint {

	/**
	 * Semi-transparent black: alpha 0x99 is 153 of 255, about 60% opaque.
	 */
	private static final int DEFAULT_TINT_COLOR = 0x99000000;

	/**
	 * Stays null below KitKat or when the reflective read throws.
	 */
	static String mainKeysProp = null;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// 通过反射读取系统参数qemu.hw.mainkeys
				Class<?> clazz = Class.forName("android.os.SystemProperties");
				Method method = clazz.getDeclaredMethod("get", String.class);
				method.setAccessible(true);
				mainKeysProp = (String) method.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable e) {
				mainKeysProp = null;
			}
		}
	}

	private final SystemBarConfig config;

	private View statusBarTint;
	private View navBarTint;

	/**
	 * Both start from the theme and may be turned on by window flags; translucentNavigation is
	 * turned off again when SystemBarConfig reports no navigation bar.
	 */
	private boolean translucentStatus;
	private boolean translucentNavigation;

	/**
	 * Records the last value passed to setTintVisible, even when no tint view exists.
	 */
	private boolean statusBarVisible;
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTint(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		// Below KitKat both flags stay false, so no tint views are added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray typedArray = activity
					.obtainStyledAttributes(new int[] {
							android.R.attr.windowTranslucentStatus,
							android.R.attr.windowTranslucentNavigation });
			try {
				translucentStatus = typedArray.getBoolean(0, false);
				translucentNavigation = typedArray.getBoolean(1, false);
			} finally {
				// The TypedArray is recycled even if a read throws.
				typedArray.recycle();
			}

			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// A window flag set in code turns translucency on even when the theme leaves it off;
			// neither check turns it off.
			if ((winParams.flags & bits) != 0) {
				translucentStatus = true;
			}
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
				translucentNavigation = true;
			}
		}
		// 获取状态栏高度,导航栏高度,状态栏和导航栏类型等信息
		config = new SystemBarConfig(activity, translucentStatus,
				translucentNavigation);

		// 判断是否有导航键
		if (!config.hasNavigationBar())
			translucentNavigation = false;

		// 状态栏透明时添加状态栏着色视图
		if (translucentStatus) {
			// Tint views exist only for translucent bars, which is why setTintResource and
			// setTintVisible test translucentStatus before touching statusBarTint.
			addStatusBarTint(activity, decorViewGroup);
		}
		// Already false here when there is no navigation bar.
		if (translucentNavigation) {
			addNavBarTint(activity, decorViewGroup);
		}
	}

	/**
	 * 在decorView中添加状态栏着色视图
	 */
	private void addStatusBarTint(Context context, ViewGroup decorViewGroup) {
		// Full width and the status bar's height, pinned to the top and hidden until
		// setTintVisible(true).
		statusBarTint = new View(context);
		LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		// 导航栏不在底部时留出导航栏宽度
		if (translucentNavigation && !config.isNavigationAtBottom()) {
			// e.g. a side navigation bar reported as 48 px wide gives a right margin of 48, so the
			// two tints do not overlap.
			params.rightMargin = config.getNavigationBarWidth();
		}
		statusBarTint.setLayoutParams(params);
		statusBarTint.setBackgroundColor(DEFAULT_TINT_COLOR);
		statusBarTint.setVisibility(View.GONE);
		// The FrameLayout params rely on the decor view arranging its children as a FrameLayout,
		// which is what the gravity setting needs.
		decorViewGroup.addView(statusBarTint);
	}

	/**
	 * 在decorView中添加导航栏着色视图
	 */
	private void addNavBarTint(Context context, ViewGroup decorViewGroup) {
		navBarTint = new View(context);
		LayoutParams params;
		// At the bottom the tint spans the width at the bar's height; otherwise it is a
		// full-height strip on the right, as wide as the bar.
		if (config.isNavigationAtBottom()) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					config.getNavigationBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new LayoutParams(config.getNavigationBarWidth(),
					LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarTint.setLayoutParams(params);
		navBarTint.setBackgroundColor(DEFAULT_TINT_COLOR);
		navBarTint.setVisibility(View.GONE);
		decorViewGroup.addView(navBarTint);
	}

	/**
	 * 通过设置状态栏颜色资源来设置状态栏颜色
	 */
	public void setTintResource(int resid) {

		if (translucentStatus) {
			// Only the status tint is recolored; the navigation tint keeps DEFAULT_TINT_COLOR.
			statusBarTint.setBackgroundResource(resid);
		}

	}

	/**
	 * 设置状态栏着色视图是否可见
	 */
	public void setTintVisible(boolean visible) {
		statusBarVisible = visible;
		if (translucentStatus) {
			// When the status bar is not translucent, only the flag is recorded.
			statusBarTint.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		
	}
}
