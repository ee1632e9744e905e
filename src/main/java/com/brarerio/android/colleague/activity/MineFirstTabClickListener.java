/*
 * Switches the data screen's pager to page 0, which MineTabPagerAdapter fills with
 * ResumeSectionFragment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineFirstTabClickListener implements View.OnClickListener {
    final ActivityMineData owner;
    MineFirstTabClickListener(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(0);
    }
}
