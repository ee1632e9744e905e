/*
 * Switches the data screen's pager to page 1, which MineTabPagerAdapter fills with
 * ResumeListFragment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineSecondTabClickListener implements View.OnClickListener {
    final ActivityMineData owner;
    MineSecondTabClickListener(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(1);
    }
}
