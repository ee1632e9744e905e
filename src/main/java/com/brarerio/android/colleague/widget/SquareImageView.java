/*
 * Lets ImageView measure first, then replaces the height with the measured width.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Has to follow super.onMeasure, which sets the width read here; the height spec is
		// ignored, so a 120 px wide cell is 120 px tall.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
