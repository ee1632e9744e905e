/*
 * Round avatar whose ring is set once, in both constructors, through the parent's setBorder.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Round avatar with a white ring (2dp) around it.
 */
public class CircleAndWhiteSideImageView extends CirclrImageView {

	public CircleAndWhiteSideImageView(Context context) {
		super(context);
		init();
	}

	public CircleAndWhiteSideImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Converts 2dp to pixels; at density 3 the ring is 6px wide.
		setBorder(2 * getResources().getDisplayMetrics().density, Color.WHITE);
	}
}
