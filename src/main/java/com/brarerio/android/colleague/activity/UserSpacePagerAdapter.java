package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The job space's pages, each made on first use; none once the screen has let them go.
 */
class UserSpacePagerAdapter extends FragmentPagerAdapter {
	final ActivityJobSpace activity;

	UserSpacePagerAdapter(ActivityJobSpace activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The pager asks only for positions below getCount, so fragments is not null here.
		Fragment fragment = activity.fragments[position];
		return fragment != null ? fragment : activity.createFragment(position);
	}

	@Override
	public int getCount() {
		// A count of 0 once fragments is gone keeps the pager from calling getItem.
		return activity.fragments == null ? 0 : activity.fragments.length;
	}
}
