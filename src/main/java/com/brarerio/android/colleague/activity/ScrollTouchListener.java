package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the job space's scroll view: keeps where a drag started and how far it went
 * (downPoint, movePoint, scrollDelta); the scroll view still scrolls.
 */
class ScrollTouchListener implements View.OnTouchListener {
	final ActivityJobSpace activity;

	ScrollTouchListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.downPoint.set(event.getX(), event.getY());
			// A new drag starts from zero, so a tap without movement leaves scrollDelta at 0.
			activity.scrollDelta = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			activity.movePoint.set(event.getX(), event.getY());
			// Positive when the finger moved down since ACTION_DOWN, e.g. from y 300 to y 340
			// gives 40.
			activity.scrollDelta = (int) (activity.movePoint.y - activity.downPoint.y);
			break;
		default:
			break;
		}
		// Returning false lets the scroll view still get the event.
		return false;
	}
}
