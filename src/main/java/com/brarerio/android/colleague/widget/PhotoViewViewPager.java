package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable PhotoViews: a multi-touch gesture inside a page can leave ViewPager
 * with a pointer index it no longer has, which throws IllegalArgumentException; such an event
 * is ignored here instead of crashing.
 */
public class PhotoViewViewPager extends ViewPager {

	public PhotoViewViewPager(Context context) {
		super(context);
	}

	public PhotoViewViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			// Returning false leaves the gesture to the page, so only this event is lost to
			// paging.
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
