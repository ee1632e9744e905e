/*
 * Feeds the data screen's pager from owner.fragments, which the constructor fills with
 * ResumeSectionFragment at position 0 and ResumeListFragment at position 1.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MineTabPagerAdapter extends FragmentPagerAdapter {
    final ActivityMineData owner;
    public MineTabPagerAdapter(ActivityMineData owner, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.owner = owner;
        // Each construction appends two more fragments, so the positions only line up if the list
        // starts empty.
        owner.fragments.add(new ResumeSectionFragment());
        owner.fragments.add(new ResumeListFragment());
    }

    @Override
    public Fragment getItem(int position) { return owner.fragments.get(position); }

    @Override
    public int getCount() { return owner.fragments.size(); }
}
