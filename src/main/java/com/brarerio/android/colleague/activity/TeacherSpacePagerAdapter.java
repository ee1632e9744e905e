/*
 * Backs the space's pager with the activity's fragments array: getCount is the array's length, so
 * the array must be set before the pager asks. getItem returns the stored fragment or, for a null
 * slot, the one createFragment builds.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The teacher / HR space's pages, each made on first use.
 */
class TeacherSpacePagerAdapter extends FragmentPagerAdapter {
	final ActivityJobSpaceTeacher activity;

	TeacherSpacePagerAdapter(ActivityJobSpaceTeacher activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = activity.fragments[position];
		return fragment != null ? fragment : activity.createFragment(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.length;
	}
}
