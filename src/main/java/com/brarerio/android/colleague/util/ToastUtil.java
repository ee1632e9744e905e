/*
 * Shows a toast near the top of the screen, pushed down by 40% of the display height; a null
 * context or message shows nothing.
 */
package com.brarerio.android.colleague.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

/**
 *
 * Toast公共方法类
 *
 */
public class ToastUtil {

	/**
	 * 显示Toast
	 *
	 * @param context
	 * @param msg
     */
	@SuppressLint("ServiceCast")
	public static void showToast(Context context, String msg) {
		if (context != null && msg != null) {

			Toast toast = Toast.makeText(context, msg, 500);

			WindowManager manager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			int display = manager.getDefaultDisplay().getHeight();

			// e.g. on a display 1920 px tall, the toast sits 768 px below the top edge.
			toast.setGravity(Gravity.TOP, 0, (int) (display * 0.4));
			toast.show();
		}
	}

	/** Same as showToast. */
	public static void show(Context context, String msg) {
		showToast(context, msg);
	}
}
