package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child (the space header) scrolls away under a vertical drag, so the
 * rest sticks to the top. When the header becomes fully hidden the listener's second option is
 * called (the title then shows the user's name); when it shows again, the first option.
 */
public class StickyNavLayout extends LinearLayout {
	private OptionSelectListener changeNameListener;
	private boolean headerHidden;
	private float lastY;
	private boolean dragging;
	private int touchSlop;

	public StickyNavLayout(Context context) {
		super(context);
		init(context);
	}

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setChangeNameListener(OptionSelectListener listener) {
		changeNameListener = listener;
	}

	private int headerHeight() {
		// 0 when there are no children, so the scroll range is empty and no drag is taken.
		return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A negative dy is an upward drag.
			float dy = ev.getY() - lastY;
			// Up drags take over while the header shows, down drags while it is (partly) hidden.
			if (Math.abs(dy) > touchSlop
					&& ((dy < 0 && !headerHidden) || (dy > 0 && getScrollY() > 0))) {
				dragging = true;
				// lastY is reset on takeover, so scrolling starts here instead of jumping by the
				// slop distance.
				lastY = ev.getY();
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			// Take the gesture only when there is a header to scroll.
			return headerHeight() > 0;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger up makes lastY - y positive, which scrolls the content up.
			// scrollTo clamps the result.
			scrollBy(0, (int) (lastY - ev.getY()));
			lastY = ev.getY();
			return true;
		default:
			dragging = false;
			// Every other action is consumed and ends the drag.
			return true;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// scrollBy goes through here too, so all scrolling stays within 0 to the header height.
		int max = headerHeight();
		if (y > max) {
			y = max;
		}
		if (y < 0) {
			y = 0;
		}
		super.scrollTo(x, y);
		// max > 0, so a missing or zero-height header never counts as hidden.
		boolean hidden = max > 0 && y >= max;
		// The listener fires only when the hidden state flips, not on every scroll step.
		if (hidden != headerHidden) {
			headerHidden = hidden;
			if (changeNameListener != null) {
				if (hidden) {
					changeNameListener.onSecondOptionSelected();
				} else {
					changeNameListener.onFirstOptionSelected();
				}
			}
		}
	}
}
