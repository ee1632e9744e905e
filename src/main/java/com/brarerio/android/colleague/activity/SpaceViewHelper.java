package com.brarerio.android.colleague.activity;

/**
 * View helper of the teacher / HR space: tells whether the space's pages are on screen.
 */
class SpaceViewHelper {
	final ActivityJobSpaceTeacher activity;

	SpaceViewHelper(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	boolean isPagerShown() {
		// The pager is static and may be null. isShown also needs every parent to be visible.
		return ActivityJobSpaceTeacher.contentPager != null
				&& ActivityJobSpaceTeacher.contentPager.isShown();
	}
}
