/*
 * Feeds the two ask-help pages to a ViewPager from the activity's shared fragments list, which the
 * constructor fills.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.colleague.fragment.AskHelpFragment;
import com.brarerio.android.colleague.fragment.AskHelpListFragment;

class AskHelpPagerAdapter extends FragmentPagerAdapter{
	
	final ActivityAskHelp activity;
	
	public AskHelpPagerAdapter(ActivityAskHelp activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// Each construction appends two entries, so the list must be empty beforehand for getCount
		// to report two pages and for getItem positions 0 and 1 to match these fragments.
		activity.fragments.add(new AskHelpFragment());
		activity.fragments.add(new AskHelpListFragment());
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return activity.fragments.get(arg0);
	}
}
