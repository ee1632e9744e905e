package com.brarerio.android.colleague.activity;

import android.animation.ValueAnimator;

/**
 * One step of opening the teacher / HR space's panel: the pages grow from startH to maxH and move
 * up by as much, over the header; at the end the animator is released.
 */
class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final int maxH;
	final int baseY;
	final int startH;

	ExpandUpdateListener(int maxH, int baseY, int startH) {
		this.maxH = maxH;
		this.baseY = baseY;
		this.startH = startH;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int height = (Integer) animation.getAnimatedValue();
		// The top moves up by the growth: startH 200, height 500 and baseY 800 give y 500.
		PanelSize.apply(height, baseY - (height - startH));
		// The final frame clears the shared animator reference.
		if (height >= maxH) {
			ActivityJobSpaceTeacher.slideAnimator = null;
		}
	}
}
