package com.brarerio.android.colleague.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Flings on the teacher / HR space: up opens the pages' panel, down closes it (when enabled).
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final ActivityJobSpaceTeacher activity;
	final boolean enabled;

	GestureListener(ActivityJobSpaceTeacher activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A mostly horizontal fling returns false so other handlers get it; a disabled listener
		// handles no fling.
		if (!enabled || Math.abs(velocityY) < Math.abs(velocityX)) {
			return false;
		}
		// Negative velocityY means upward on screen.
		return velocityY < 0 ? ActivityJobSpaceTeacher.expandPanel()
				: ActivityJobSpaceTeacher.collapsePanel();
	}
}
