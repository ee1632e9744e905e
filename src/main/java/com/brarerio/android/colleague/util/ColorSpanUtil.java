/*
 * Joins an array of strings into one text, colors each piece with the matching entry of a parallel
 * color array, and shows the result in a TextView.
 */
package com.brarerio.android.colleague.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColorSpanUtil {
	/**
	 * 
	 * 
	 * @param values
	 *            要显示的文本字符串
	 * @param colors
	 *            values对应的颜色
	 * @param tv
	 *            要设置文本字符串和显示颜色的TextView
	 * 
	 */
	public static SpannableString setColoredText(String[] values, int[] colors,
			TextView tv) {
		String text = "";
		// Null entries add no text and get no span, and their colors go unused; colors needs an
		// entry for each index of values.
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null)
				text += values[i];
		}
		SpannableString sp = new SpannableString(text);
		// Tracks where each piece begins; e.g. {"ab", null, "cde"} gives spans [0,2) with
		// colors[0] and [2,5) with colors[2].
		int start = 0;
		for (int j = 0; j < values.length; j++) {
			if (values[j] != null) {
				sp.setSpan(new ForegroundColorSpan(colors[j]), start, start
						+ values[j].length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				start += values[j].length();
			}
		}
		tv.setText(sp);
		return sp;
	}
}
