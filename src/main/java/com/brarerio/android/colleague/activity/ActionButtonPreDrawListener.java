package com.brarerio.android.colleague.activity;

import android.view.ViewTreeObserver;

/**
 * First layout of the school screen's action button: puts it in front of the pages, once.
 */
class ActionButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ActivitySchool activity;

	ActionButtonPreDrawListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// Removed first so this runs once; returning true lets the current frame draw.
		activity.actionButton.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.actionButton.bringToFront();
		return true;
	}
}
