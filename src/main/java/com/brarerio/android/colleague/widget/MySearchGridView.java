/*
 * A GridView that measures its height as if unbounded, so it lays out all of its rows instead of
 * scrolling by itself.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 高度完全展开的GridView
 * 
 */
public class MySearchGridView extends GridView {

	public MySearchGridView(Context context) {
		super(context);
	}

	public MySearchGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySearchGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to
		// fit. AT_MOST with this huge limit lets GridView add up every row.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
