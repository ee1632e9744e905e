/*
 * A ViewPager that keeps its own map from position to page, filled by setPageView. On every scroll
 * step it fetches the current and next pages from that map and passes them to transformPages
 * before the pager's own scroll handling runs. Pages that were never registered come back null and
 * are skipped.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 自定义viewpager，设置页面的动画效果
 * 
 */
public class MyJazzyViewPager extends ViewPager {
	private View currentView;
	private View nextView;
	private SlideState state;// 拖动状态
	private static final boolean HONEYCOMB_OR_NEWER;
	static {
		HONEYCOMB_OR_NEWER = Build.VERSION.SDK_INT >= 11;
	}

	/**
	 * Keyed by page position; calling setPageView again for the same position replaces the earlier
	 * view.
	 */
	private HashMap<Integer, Object> views = new LinkedHashMap<Integer, Object>();

	public MyJazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void transformPages(View viewLeft, View viewRight,
			float positionOffset) {
		// Runs only while the drag state is not IDLE. The left page is passed its measured width
		// and the right page 0 through the com.c.a.a_2 calls.
		if (state != SlideState.IDLE) {
			if (viewLeft != null) {
				setViewClipping(viewLeft, true);
				com.c.a.a_2.a(viewLeft,
						viewLeft.getMeasuredWidth());
				com.c.a.a_2.b(viewLeft, 0.0F);
			}
			if (viewRight != null) {
				setViewClipping(viewRight, true);
				com.c.a.a_2.a(viewRight, 0F);
				com.c.a.a_2.b(viewRight, 0F);
			}
		}
	}

	private void setViewClipping(View view, boolean enabled) {
		if (HONEYCOMB_OR_NEWER) {
			if (!enabled) {
			} else {
			}
		}
	}

	private boolean isNearZero(float value) {
		return Math.abs(value) < 0.0001;
	}

	public View getPageView(int position) {
		final View view = (View) views.get(position);

		return view;
	}

	public void setPageView(View v, int position) {
		views.put(position, v);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		final float absOffset = isNearZero(positionOffset) ? 0 : positionOffset;
		currentView = getPageView(position);
		nextView = getPageView(position + 1);
		transformPages(currentView, nextView, absOffset);
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);

	}

}
