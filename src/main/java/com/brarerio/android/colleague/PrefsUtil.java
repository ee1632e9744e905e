package com.brarerio.android.colleague;

import android.content.Context;

/**
 * Older name of the app's string settings; the entries are AppPrefs's.
 */
public class PrefsUtil {

	public static void putString(Context context, String key, String value) {
		// Same file and key as AppPrefs.putString, so the value reads back through
		// AppPrefs.getString.
		AppPrefs.putString(context, key, value);
	}
}
