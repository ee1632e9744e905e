package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager holding the user space's pages.
 */
public class UserSpaceViewPager extends ViewPager {

	public UserSpaceViewPager(Context context) {
		super(context);
	}

	/**
	 * Constructor used when the pager is inflated from an XML layout.
	 */
	public UserSpaceViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
