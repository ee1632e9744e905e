/*
 * Restyles the favourites tab strip whenever a page is selected: the selected tab's label turns
 * bold and the other three normal, and for the first three tabs the underline, dot and bar set is
 * shown on the selected page and hidden on the rest. Scroll callbacks do nothing.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Page changes of the favourites screen: the page's tab is shown bold and its indicators (the
 * first three tabs have them) are shown.
 */
class ShoucangPageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityShoucang activity;

	ShoucangPageChangeListener(ActivityShoucang activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		TextView[] tabs = { activity.tabLabel1, activity.tabLabel2, activity.tabLabel3,
				activity.tabLabel4 };
		for (int i = 0; i < tabs.length; i++) {
			// position indexes tabs directly; e.g. position 2 bolds tabLabel3 only.
			tabs[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
		}
		View[][] indicators = { { activity.underline1, activity.dot1, activity.bar1 },
				{ activity.underline2, activity.dot2, activity.bar2 },
				{ activity.underline3, activity.dot3, activity.bar3 } };
		// Only three indicator sets exist, so on position 3 all three are hidden.
		for (int i = 0; i < indicators.length; i++) {
			if (i == position) {
				activity.showIndicators(indicators[i][0], indicators[i][1], indicators[i][2]);
			} else {
				activity.hideIndicators(indicators[i][0], indicators[i][1], indicators[i][2]);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
