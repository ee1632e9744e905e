/*
 * Keeps the space screen's posts and info tabs in step with its ViewPager. When a page is
 * selected, the chosen tab gets the darker title colour and a visible indicator, while the other
 * tab is greyed and its indicator made invisible.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.android.colleague.R;

class SpacePageChangeListener implements ViewPager.OnPageChangeListener{
	
	final ActivityColleagueSpace activity;
	
	SpacePageChangeListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1,
			int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		if(arg0 == 0){
			activity.postsTabText.setTextColor(activity.getResources().getColor(R.color.list_item_title_txt_color_9));
			activity.infoTabText.setTextColor(activity.getResources().getColor(R.color.grey_text));
			// INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
			// shift.
			activity.postsIndicator.setVisibility(View.VISIBLE);
			activity.infoIndicator.setVisibility(View.INVISIBLE);
		}else if(arg0 == 1){
			activity.postsTabText.setTextColor(activity.getResources().getColor(R.color.grey_text));
			activity.infoTabText.setTextColor(activity.getResources().getColor(R.color.list_item_title_txt_color_9));
			activity.postsIndicator.setVisibility(View.INVISIBLE);
			activity.infoIndicator.setVisibility(View.VISIBLE);
		}
		
	}

}
