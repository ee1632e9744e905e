/*
 * Each touch goes to a GestureDetector only while a blank-area listener is set; taps and long
 * presses whose point hits no item are passed on, and the grid's own touch handling still runs on
 * every event.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fully expanded (non-scrolling) GridView that also reports taps and long presses on the blank
 * area between or after its items, so the row holding the grid can react to them.
 */
public class MyGridView extends MySearchGridView {
	private OnPostTouchListener touchBlankListener;
	private OnPreTouchListener longTouchBlankListener;
	private GestureDetector gestureDetector;

	public MyGridView(Context context) {
		super(context);
		init(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// The return value is never read, since onTouchEvent ignores the detector's result
				// and returns the grid's own.
				if (touchBlankListener != null && isBlank(e)) {
					touchBlankListener.onEvent(e);
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (longTouchBlankListener != null && isBlank(e)) {
					longTouchBlankListener.onEvent(e);
				}
			}
		});
	}

	private boolean isBlank(MotionEvent e) {
		// Coordinates are truncated to int; a point in the spacing between cells or below the last
		// row maps to INVALID_POSITION.
		return pointToPosition((int) e.getX(), (int) e.getY()) == INVALID_POSITION;
	}

	public void setOnTouchBlankPositionListener(OnPostTouchListener listener) {
		touchBlankListener = listener;
	}

	public void setOnLongTouchBlankPositionListener(OnPreTouchListener listener) {
		longTouchBlankListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no listener the detector sees no events, so a listener set in the middle of a
		// gesture misses it, because the detector never saw that gesture's down event.
		if (touchBlankListener != null || longTouchBlankListener != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}
}
