/*
 * Restyles the two tab labels of ActivityAskHelp whenever its ViewPager settles on a page, so the
 * highlighted tab follows the visible page. Only onPageSelected acts; the two scroll callbacks are
 * left empty. It reads and writes the activity's firstTab and secondTab views directly, so both
 * must exist before the listener is attached.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;

import com.brarerio.android.colleague.R;

class AskHelpPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final ActivityAskHelp activity;
	
	AskHelpPageChangeListener(ActivityAskHelp activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1,
			int arg2) {
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPageSelected(int index) {
		// Any index other than 0 takes the else branch, so this assumes a pager with exactly two
		// pages.
		if(index == 0){
			activity.firstTab.setTextColor(activity.getResources()
					.getColor(R.color.white));
			activity.secondTab.setTextColor(activity.getResources()
					.getColor(R.color.app_theme));
			activity.firstTab.setBackgroundResource(R.drawable.ask_tab_background);
			activity.secondTab.setBackgroundResource(R.drawable.ask_select_list_background);
		} else{
			activity.secondTab.setTextColor(activity.getResources()
					.getColor(R.color.white));
			activity.firstTab.setTextColor(activity.getResources()
					.getColor(R.color.app_theme));
			activity.secondTab.setBackgroundResource(R.drawable.ask_list_select_background);
			activity.firstTab.setBackgroundResource(R.drawable.ask_first_tab_background);
		}
		
	}
}
