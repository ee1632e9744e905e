package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The main screen's four tab pages, taken from its fragments array.
 */
class MainPagerAdapter extends FragmentPagerAdapter {

	final ActivityMain activity;

	MainPagerAdapter(ActivityMain activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The position indexes the activity's fragments array directly, so page order and count
		// are exactly that array's.
		return activity.fragments[position];
	}

	@Override
	public int getCount() {
		return activity.fragments.length;
	}
}
