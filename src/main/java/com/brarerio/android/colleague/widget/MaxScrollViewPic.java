/*
 * A ScrollView that caps its own height at 180 converted through DialogUtil.dip2px and scrolls any
 * content taller than that.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.brarerio.android.colleague.util.DialogUtil;

public class MaxScrollViewPic extends ScrollView {

	Context ctx;

	public MaxScrollViewPic(Context context) {
		super(context);
		ctx = context;
	}

	public MaxScrollViewPic(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//高度上限为180dp
		int maxHeight = DialogUtil.dip2px(ctx, 180.0F);
		// The parent's height spec is discarded, so the cap holds even when the parent offers more
		// room or demands an exact height.
		heightMeasureSpec = 	//view会根据这个高度上限进行测量
				View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
