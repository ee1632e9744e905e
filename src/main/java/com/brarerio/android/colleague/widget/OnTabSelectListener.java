/*
 * Tab callbacks that TabClickListener calls with indexes 0 to 3.
 */
package com.brarerio.android.colleague.widget;

public interface OnTabSelectListener {

	/**
	 * tab改变时回调
	 */
	public void onTabChanged(int i);
	/**
	 * 选择的tab重选后回调
	 */
	public void onTabReselected(int i);
}
