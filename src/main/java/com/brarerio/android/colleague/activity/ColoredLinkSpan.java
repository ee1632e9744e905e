package com.brarerio.android.colleague.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span in the given colour, without underline, that forwards taps to a click listener.
 */
class ColoredLinkSpan extends ClickableSpan {

	private final int color;
	private final View.OnClickListener listener;

	ColoredLinkSpan(int color, View.OnClickListener listener) {
		this.color = color;
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
		// With a null listener the span is coloured text that does nothing on tap.
		if (listener != null) {
			listener.onClick(widget);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		// This replaces the default link look, which would underline the text.
		ds.setUnderlineText(false);
	}
}
