/*
 * An ImageView that hands its measured width and height to a registered listener after each
 * measure pass.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 测量完成后回调宽高的imageview
 * 
 */
public class MyImageView extends ImageView {
	private OnValueChangedListener measureListener;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Fires on every measure, so the listener may receive the same size several times; with no
		// listener set, nothing is reported.
		if (measureListener != null) {
			measureListener.onValueChanged(getMeasuredWidth(),
					getMeasuredHeight());
		}
	}

	public void setOnMeasureListener(OnValueChangedListener l) {
		measureListener = l;
	}
}
