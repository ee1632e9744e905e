package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches on the login screen's root to its swipe detector.
 */
class RootTouchListener implements View.OnTouchListener {

	final ActivityLoginNew activity;

	RootTouchListener(ActivityLoginNew activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch counts as handled only when the swipe detector consumed it.
		return activity.gestureDetectorCompat.onTouchEvent(event);
	}
}
