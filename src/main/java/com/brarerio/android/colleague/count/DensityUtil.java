/*
 * Converts dp to whole pixels with the display density, rounded to the nearest pixel.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;

/**
 * dp to pixels with the screen's density.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds the value: 3 dp at density 1.5 gives 4.5, plus 0.5 is
		// 5.0, so the result is 5.
		return (int) (dp * density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}
}
