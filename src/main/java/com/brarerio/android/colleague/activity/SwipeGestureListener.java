/*
 * The GestureDetector feeds touch events here; onDown returns true so the detector keeps tracking
 * the gesture and can report a fling.
 */
package com.brarerio.android.colleague.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal swipe on the login screen switches between person and organisation login, when
 * switching is enabled.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	private static final int MIN_DISTANCE = 100;

	final ActivityLoginNew activity;
	private final boolean switchRole;

	SwipeGestureListener(ActivityLoginNew activity, boolean switchRole) {
		this.activity = activity;
		this.switchRole = switchRole;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling without both events is ignored, as is any fling when switching is off.
		if (!switchRole || e1 == null || e2 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The role flips only when horizontal travel passes 100 pixels and outweighs vertical
		// travel: dx -150 with dy 40 switches, dx 80 does not.
		if (Math.abs(dx) > MIN_DISTANCE && Math.abs(dx) > Math.abs(dy)) {
			activity.isPerson = !activity.isPerson;
			activity.updateRoleViews();
			return true;
		}
		return false;
	}
}
