package com.brarerio.android.colleague.widget;

import android.view.MotionEvent;

/**
 * Called by MyGridView when a long press lands on a blank part of the grid (no item under it).
 */
public interface OnPreTouchListener {
	/**
	 * Receives the down event of the press, in the grid's coordinates.
	 */
	void onEvent(MotionEvent event);
}
