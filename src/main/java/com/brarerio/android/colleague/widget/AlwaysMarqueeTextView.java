/*
 * A TextView that reports itself as always focused and ignores focus changes, so a marquee-style
 * line keeps its focused state however focus moves in the window.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {


	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	//让textview一直保持选中状态
	@Override
	public boolean isFocused() {
		return true;
	}

	//忽略焦点变化
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
	}
	
}
