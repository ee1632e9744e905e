/*
 * Switches ActivityMineData's two tab labels when the pager settles on a page: page 0 selects the
 * first tab, and any other page selects the second.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the two tab labels in step with the page shown.
 */
class MinePageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMineData owner;
    MinePageChangeListener(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.selectFirstTab();
        } else {
            owner.selectSecondTab();
        }
    }

    /**
     * Scroll progress is ignored, so the labels change only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
