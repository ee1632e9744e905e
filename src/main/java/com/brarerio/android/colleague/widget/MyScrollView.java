/*
 * A ScrollView that forwards each new vertical scroll offset to an OnIndexSelectedListener through
 * onIndexSelected.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 *自定义ScrollView
 * 
 */
public class MyScrollView extends ScrollView {
	private OnIndexSelectedListener scrollListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// Only the top offset t, in pixels, is passed, after the superclass has handled the
			// change. Horizontal offsets are dropped, and nothing is sent until a listener is set.
			scrollListener.onIndexSelected(t);
		}
	}

	public void setOnScrollListener(OnIndexSelectedListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
