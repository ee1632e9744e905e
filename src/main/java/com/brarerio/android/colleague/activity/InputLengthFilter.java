package com.brarerio.android.colleague.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the text of the input screen to a width, where a CJK character or full-width sign counts
 * two and any other character one; text that does not fit is cut.
 */
class InputLengthFilter implements InputFilter {

	final ActivityInput activity;
	final int maxWidth;

	InputLengthFilter(ActivityInput activity, int maxWidth) {
		this.activity = activity;
		this.maxWidth = maxWidth;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		// The field's text without the range being replaced. For example, with maxWidth 10 and a
		// kept width of 4, room is 6: three CJK characters (6) fit, but a fourth is cut.
		String kept = dest.subSequence(0, dstart).toString()
				+ dest.subSequence(dend, dest.length()).toString();
		String added = source.subSequence(start, end).toString();
		int room = maxWidth - activity.measureWidth(kept);
		if (activity.measureWidth(added) <= room) {
			// null keeps the input exactly as typed.
			return null;
		}
		if (room <= 0) {
			// No room at all, so the input is rejected whole.
			return "";
		}
		// Keeps as much of the input as fits, up to the index indexAtWidth gives for room.
		return added.substring(0, activity.indexAtWidth(room, added));
	}
}
