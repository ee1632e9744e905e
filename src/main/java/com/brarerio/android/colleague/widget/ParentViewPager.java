/*
 * Adds nothing to ViewPager; both constructors pass straight through, so built in code or inflated
 * from XML it behaves exactly like ViewPager.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager holding the teacher space's content pages.
 */
public class ParentViewPager extends ViewPager {

	public ParentViewPager(Context context) {
		super(context);
	}

	public ParentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
