package com.brarerio.android.colleague.widget;

/**
 * Receives a pair of values, e.g. the width and height MyImageView measured.
 */
public interface OnValueChangedListener {
	/**
	 * For MyImageView, first is the width and second the height.
	 */
	void onValueChanged(int first, int second);
}
