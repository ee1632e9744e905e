/*
 * Pages two fragments: friends at position 0 and the group list at position 1. Both are held in
 * the activity's fragments list, which the adapter fills and then reads for count and items.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.colleague.fragment.FriendsFragment;
import com.brarerio.android.colleague.fragment.GroupListFragment;

class GroupInfoPagerAdapter extends FragmentPagerAdapter {
	final ActivityColleageuGroupInfo activity;

	public GroupInfoPagerAdapter(ActivityColleageuGroupInfo group,
                                 FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = group;
		// The list is not cleared first, so each adapter built on the same activity appends two
		// more entries.
		this.activity.fragments.add(new FriendsFragment());
		this.activity.fragments.add(new GroupListFragment());
	}

	public int getCount() {
		return this.activity.fragments.size();
	}

	public Fragment getItem(int position) {
		return (Fragment) this.activity.fragments.get(position);
	}
}
