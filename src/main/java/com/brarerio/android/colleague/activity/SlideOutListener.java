package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The teacher / HR space's pages coming back: they show as the animation starts, and the header
 * turns transparent over them when it ends.
 */
class SlideOutListener implements Animation.AnimationListener {
	final ActivityJobSpaceTeacher activity;

	SlideOutListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The pager becomes visible as the animation starts, so the slide runs on a shown view.
		ActivityJobSpaceTeacher.contentPager.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ActivityJobSpaceTeacher.contentPager.clearAnimation();
		// The animation is cleared either way, but the header changes only while the screen stays
		// open.
		if (!activity.isFinishing()) {
			activity.setTitleStyle(true);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
