/*
 * Serves a fixed list of prebuilt views to a ViewPager, one page per list entry. Each view is
 * returned as its own key object, which isViewFromObject compares by identity.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList<View> pages;
	private Context context;

	public ViewPagerAdapter(Context context,
							ArrayList<View> pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the page view itself as the key.
		return view == object ? true : false;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = pages.get(position);
		// A view can have only one parent, so it is detached from any earlier container first;
		// without this, addView throws IllegalStateException.
		ViewParent vp = v.getParent();
		if (vp != null) {
			ViewGroup parent = (ViewGroup) vp;
			parent.removeView(v);
		}
		container.addView(v);
		return v;
	}

	/**
	 * Views are not removed here; instantiateItem detaches a page view from its old parent when it
	 * is shown again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
