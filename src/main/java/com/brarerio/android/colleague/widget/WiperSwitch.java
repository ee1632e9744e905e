/*
 * Keeps one checked flag. Clicks and outside calls both go through setChecked, which repaints and
 * notifies only on a real change, and onDraw picks the track colour and knob side from that flag.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob; a click toggles it and tells the
 * OnWiperCheckedChangeListener.
 */
public class WiperSwitch extends View {
	private boolean checked;
	private OnWiperCheckedChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public WiperSwitch(Context context) {
		super(context);
		init();
	}

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(!checked);
			}
		});
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Setting the current value does nothing: no repaint and no callback, so a listener that
		// sets the value it was given does not loop.
		if (this.checked != checked) {
			this.checked = checked;
			invalidate();
			if (listener != null) {
				// Called after the state and the repaint request, so isChecked() inside the
				// listener already returns the new value.
				listener.onCheckedChanged(this, checked);
			}
		}
	}

	public void setOnCheckedChangeListener(OnWiperCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 50 by 30 dp, e.g. 100 by 60 px at density 2.0; resolveSize keeps an EXACTLY
		// size and caps the request at an AT_MOST limit.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		// A radius of half the height makes the track ends full semicircles and lets the knob fill
		// the height.
		float r = h / 2f;
		track.set(0, 0, getWidth(), h);
		paint.setColor(checked ? 0xff00b19d : 0xffcccccc);
		canvas.drawRoundRect(track, r, r, paint);
		paint.setColor(Color.WHITE);
		// The knob centre sits one radius in from the right end when checked, else from the left;
		// in a 100 by 60 view, cx is 70 or 30.
		float cx = checked ? getWidth() - r : r;
		// Two pixels less than the track radius leaves a thin ring of track colour around the
		// knob.
		canvas.drawCircle(cx, r, r - 2, paint);
	}
}
