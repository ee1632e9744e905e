/*
 * Keeps the group screen's tabs in step with its pager. It acts only on page selection, and the
 * scroll callbacks do nothing.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;

/**
 * Group screen pager: page 1 highlights the chat tab, page 0 the contact tab.
 */
class GroupPageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityColleageuGroupInfo activity;

	GroupPageChangeListener(ActivityColleageuGroupInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Any page other than 1, not only page 0, selects the contact tab.
		if (position == 1) {
			activity.selectChatTab();
		} else {
			activity.selectContactTab();
		}
	}
}
