/*
 * Tracks a drag on the header through the screen's shared downPoint and offsetY fields, set on
 * down and used on move.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the job space's header: pulling down fades the cover's overlay out, releasing brings
 * it back.
 */
class LayoutTouchListener implements View.OnTouchListener {
	final ActivityJobSpace activity;

	LayoutTouchListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.downPoint.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// Only downward drags count; e.g. a pull of 150 px on a 600 px header gives alpha 1 -
			// 150/600 = 0.75.
			activity.offsetY = (int) Math.max(0, event.getY() - activity.downPoint.y);
			// At least 1, so a header with no height yet is never divided by zero.
			float height = Math.max(1, v.getHeight());
			activity.overlayView.setAlpha(Math.max(0f, 1f - activity.offsetY / height));
			break;
		// Up, cancel and any other action reset the offset and make the overlay fully opaque
		// again.
		default:
			activity.offsetY = 0;
			activity.overlayView.setAlpha(1);
			break;
		}
		// The event is left unconsumed, so the view and its parents still handle it.
		return false;
	}
}
