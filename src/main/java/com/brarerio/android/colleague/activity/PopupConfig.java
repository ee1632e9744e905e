package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

/**
 * Popup and navigation settings shared by the form and space screens: the x offset of the menu
 * popups, the screen width the bottom dialogs span, and the jumps to the main and school screens.
 */
public class PopupConfig {

	/** X offset of the title-bar menu popups. */
	public static int MENU_OFFSET = 0;
	/**
	 * Copied once when the class loads; changing MENU_OFFSET later does not change offset.
	 */
	public static int offset = MENU_OFFSET;

	/**
	 * Read once when the class loads from the system display metrics, so it keeps the width of
	 * that moment even after rotation.
	 */
	public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

	/** Opens the main screen; finishCaller also closes the calling screen. */
	public static void openMain(Activity activity, boolean finishCaller) {
		Intent intent = new Intent(activity, ActivityMain.class);
		// CLEAR_TOP closes the screens above an existing main screen instead of stacking a second
		// one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		// Finishing after startActivity lets the main screen come up before the caller goes.
		if (finishCaller) {
			activity.finish();
		}
	}

	/**
	 * Same as openMain.
	 */
	public static void goToMain(Activity activity, boolean finishCaller) {
		openMain(activity, finishCaller);
	}

	/** Opens the school screen. */
	public static void openSchool(Activity activity) {
		Intent intent = new Intent(activity, ActivitySchool.class);
		// CLEAR_TOP returns to an existing school screen instead of stacking another one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * Same as openSchool.
	 */
	public static void goToSchool(Activity activity) {
		openSchool(activity);
	}
}
