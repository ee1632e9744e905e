package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Adapter for posts/about page slide on colleague space
 * 
 */
class SpacePagerAdapter extends FragmentStatePagerAdapter {
	
	final ActivityColleagueSpace activity;
	
	public SpacePagerAdapter(ActivityColleagueSpace activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Page count is fixed by the array length.
		return activity.fragments.length;
	}

	/**
	 * Instantiate a page for colleague space based on the position.
	 */
	@Override
	public Fragment getItem(int position) {
		// Fragments are built on first use and cached in the array.
		if(activity.fragments[position] == null){
			activity.fragments[position] = activity.getFragment(position);
		}
		return activity.fragments[position];
	}
}
