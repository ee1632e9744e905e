package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for feed pictures that lets go of its bitmap when it leaves the window, so
 * off-screen rows do not keep large images alive.
 */
public class RecyclerImageView extends ImageView {

	public RecyclerImageView(Context context) {
		super(context);
	}

	public RecyclerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A reattached view shows nothing until an image is set again, so each bind must set one.
		setImageDrawable(null);
	}
}
