package com.brarerio.android.colleague.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * First layout of the job space's pager: makes it as tall as the scroll view, so a page fills the
 * screen below the header.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ActivityJobSpace activity;

	GlobalLayoutListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so this runs once; the resize below triggers another layout pass.
		activity.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int height = activity.scrollView.getHeight();
		ViewGroup.LayoutParams params = activity.viewPager.getLayoutParams();
		// A zero height means no layout yet; an equal height needs no new layout.
		if (height > 0 && params != null && params.height != height) {
			params.height = height;
			activity.viewPager.setLayoutParams(params);
		}
	}
}
