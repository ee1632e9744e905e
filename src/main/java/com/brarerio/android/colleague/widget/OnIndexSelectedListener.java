/*
 * Single-method callback that receives the index of a selection.
 */
package com.brarerio.android.colleague.widget;

public interface OnIndexSelectedListener {
	public void onIndexSelected(int i);
}
