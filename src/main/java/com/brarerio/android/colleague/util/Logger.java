/*
 * Logs at error level while enabled is true; a null tag or message is logged as the text "null".
 */
package com.brarerio.android.colleague.util;

import android.util.Log;

/**
 * 
 * 日志工具,控制日志输出
 * 
 */
public class Logger {
	private static boolean enabled = true;

	public static void logError(String tag, String information) {
		if (enabled) {
			Log.e("" + tag, "" + information);
		}
	}

}
