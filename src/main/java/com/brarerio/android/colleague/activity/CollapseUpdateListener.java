package com.brarerio.android.colleague.activity;

import android.animation.ValueAnimator;

/**
 * One step of closing the teacher / HR space's panel: the pages shrink from startH to minH and move
 * down by as much; at the end the animator is released.
 */
class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final int minH;
	final int baseY;
	final int startH;

	CollapseUpdateListener(int minH, int baseY, int startH) {
		this.minH = minH;
		this.baseY = baseY;
		this.startH = startH;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int height = (Integer) animation.getAnimatedValue();
		// The pages move down by exactly the height they lost. With startH 400, height 300 and
		// baseY 100, y becomes 200.
		PanelSize.apply(height, baseY + (startH - height));
		// Reaching minH ends the collapse, so the shared animator is dropped.
		if (height <= minH) {
			ActivityJobSpaceTeacher.slideAnimator = null;
		}
	}
}
