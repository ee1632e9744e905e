// Stand-in for the TagView library's TagCloudLinkView: a view that lays out one TextView per tag
// in rows, wrapping to a new row when the width is used up. add(tag) adds a tag, drawTags()
// draws them.
package com.ns.developer.tagview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ns.developer.tagview.a.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagCloudLinkView extends ViewGroup {

	private final List<Tag> tags = new ArrayList<Tag>();
	private final int spacing;

	public TagCloudLinkView(Context context) {
		this(context, null);
	}

	public TagCloudLinkView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Tag colours, padding and text size are fixed in drawTags, and attrs only reach ViewGroup,
	 * while the library reads its tag styling from these attributes.
	 */
	public TagCloudLinkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		spacing = (int) (6 * context.getResources().getDisplayMetrics().density);
	}

	public void add(Tag tag) {
		tags.add(tag);
	}

	/** One TextView per tag, in the order added. */
	public void drawTags() {
		removeAllViews();
		for (Tag tag : tags) {
			TextView view = new TextView(getContext());
			view.setText(tag.getText());
			view.setTag(tag);
			view.setTextColor(Color.DKGRAY);
			view.setPadding(spacing * 2, spacing, spacing * 2, spacing);
			GradientDrawable background = new GradientDrawable();
			background.setStroke(1, Color.LTGRAY);
			background.setCornerRadius(spacing);
			view.setBackground(background);
			addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int width = 0;
		for (int idx = 0; idx < getChildCount(); idx++) {
			View child = getChildAt(idx);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			if (x > 0 && x + w > maxWidth) {
				height += rowHeight + spacing;
				x = 0;
				rowHeight = 0;
			}
			x += w + spacing;
			width = Math.max(width, x - spacing);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		height += rowHeight;
		setMeasuredDimension(
				resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int idx = 0; idx < getChildCount(); idx++) {
			View child = getChildAt(idx);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + spacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
