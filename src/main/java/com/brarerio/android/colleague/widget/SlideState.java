package com.brarerio.android.colleague.widget;

/**
 * Drag state of MyJazzyViewPager; only IDLE is referred to.
 */
enum SlideState {
	/**
	 * The sole constant: no drag is in progress.
	 */
	IDLE
}
