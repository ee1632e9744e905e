package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: the image is clipped to the largest circle centred in the view. A subclass can
 * set a border, drawn as a ring on the circle's edge.
 */
public class CirclrImageView extends ImageView {
	private final Path clipPath = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Ring width in pixels; 0 draws no ring. */
	protected float borderWidth;

	public CirclrImageView(Context context) {
		super(context);
	}

	public CirclrImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void setBorder(float width, int color) {
		borderWidth = width;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(width);
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Largest circle that fits: a 100x60 view gives centre (50,30) and radius 30.
		float radius = Math.min(cx, cy);
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		// The clip covers only the image drawing. It is restored before the ring is drawn.
		int saved = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
		if (borderWidth > 0) {
			// A stroke is centred on its path, so radius - width/2 keeps the whole ring inside the
			// circle. Radius 30 and width 6 paint from 24 to 30.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
