package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the teacher / HR space: the shown page is kept as the display mode (1 for the
 * first page).
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityJobSpaceTeacher activity;

	PageChangeListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// displayMode is static and one-based: page 0 stores 1 and page 1 stores 2. It keeps its
		// value beyond this activity instance.
		ActivityJobSpaceTeacher.displayMode = position + 1;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
