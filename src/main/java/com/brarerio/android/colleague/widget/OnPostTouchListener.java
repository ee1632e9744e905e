package com.brarerio.android.colleague.widget;

import android.view.MotionEvent;

/**
 * Called by MyGridView when a tap lands on a blank part of the grid (no item under it).
 */
public interface OnPostTouchListener {
	/**
	 * Receives the up event of the tap, in the grid's own coordinates.
	 */
	void onEvent(MotionEvent event);
}
