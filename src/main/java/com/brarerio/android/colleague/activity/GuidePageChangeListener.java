/*
 * Acts only on page selection. The scroll callbacks are empty, so the dot changes when a page is
 * selected, not while it is being dragged.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Moves the guide's current dot to the selected page.
 */
class GuidePageChangeListener implements OnPageChangeListener {

	final ActivityGuide activity;

	GuidePageChangeListener(ActivityGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.setCurrentDot(position);
	}
}
