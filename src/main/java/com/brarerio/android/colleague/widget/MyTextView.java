/*
 * A TextView that draws its own text. wrapText breaks the string into lines that fit the padded
 * width, and onDraw paints them one below another with a Paint set up once in the constructor,
 * honoring center or right gravity.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

/** 自己写的textview，可以在控件范围内自动换行 */
public class MyTextView extends TextView {

	private Paint paint = new Paint();
	/**
	 * Read at field initialization, which runs after the superclass constructor, so it holds the
	 * size from XML attributes. Later size or color changes do not reach paint.
	 */
	private float textSize = super.getTextSize();



	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(textSize);
		paint.setColor(super.getTextColors()
				.getColorForState(getDrawableState(), 0));
		paint.setAntiAlias(true);
	}

	/**
	 * 0x70 is Gravity's vertical mask and 48 is TOP. For example, RIGHT (5) becomes 53, so onDraw
	 * matches right gravity only when it is combined with top.
	 */
	private int adjustGravity(int gravity) {
		if ((gravity & 0x70) == 0) {
			gravity |= 48;
		}
		return gravity;
	}

	/**
	 * 按可用宽度和换行符把文本拆分成多行
	 * 
	 * @param text
	 * @param textPaint
	 * @param width
	 * @return
	 */
	private ArrayList<String> wrapText(String text, Paint textPaint, float width) {
		int start = 0, end = 1;
		ArrayList<String> strings = new ArrayList<String>();
		int len = text.length();
		// Text narrower than the width is returned as a single line, newlines included.
		if (textPaint.measureText(text) < width) {
			strings.add(text);
			return strings;
		}
		while (start < len) {
			int end2 = end + 1 > len ? len : end + 1;
			// Cuts a line where one more character would reach the width. With 10px characters and
			// width 25, "abcde" yields "ab", "cd" and "e".
			if (textPaint.measureText(text, start, end2) >= width
					&& textPaint.measureText(text, start, end) <= width) {
				strings.add((String) text.subSequence(start, end));
				start = end;
			}
			if (end == len) {
				strings.add((String) text.subSequence(start, end));
				break;
			} else if ((text.charAt(end)) == '\n') {
				strings.add((String) text.subSequence(start, end));
				start = end + 1;
			}
			end++;
		}
		return strings;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = super.getText().toString();
		Paint.FontMetrics fm = paint.getFontMetrics();
		float mTextHeight = fm.descent - fm.ascent;
		float paddingLeft = getPaddingLeft();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float y = mTextHeight;
		ArrayList<String> list = wrapText(text, paint, width);
		for (String string : list) {
			System.out.println("string-->" + string);
		}
		for (int i = 0; i < list.size(); i++) {
			String text2 = list.get(i);
			if (text2 != null) {
				if (getGravity() == adjustGravity(Gravity.CENTER)) {
					canvas.drawText(text2, (width - paint.measureText(text2, 0, text2.length()))
							/ 2 + paddingLeft, y, paint);
				} else if (getGravity() == adjustGravity(Gravity.RIGHT)) {
					canvas.drawText(text2, paddingLeft + width
							- paint.measureText(text2, 0, text2.length()), y, paint);
				} else {
					canvas.drawText(text2, paddingLeft, y, paint);
				}
				if (i != list.size() - 1) {
					// Each later baseline moves down by the line height plus leading; the first
					// baseline sits one line height below the top.
					y = fm.leading + mTextHeight + y;
				}
			}
		}
	}
}
