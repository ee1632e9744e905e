/*
 * Keeps ActivityInstruction's dots, text animation and currentPage in step with the pager. It also
 * pauses auto-scrolling while the user drags: autoScroll becomes true on drag and false again once
 * the pager is idle.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class InstructionPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityInstruction activity;

    InstructionPageChangeListener(ActivityInstruction activityInstruction) {
        activity = activityInstruction;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.selectDot(i);
        // Pager positions are reduced modulo the dot count, so the pager can have more positions
        // than there are pages. For example, with 4 dots, position 6 animates pageViews entry 2
        // and selects dot 2.
        activity.animateTexts((View) activity.pageViews.get(i % activity.dots.size()));
        activity.currentPage = i;
        activity.selectDot(i % activity.dots.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            activity.autoScroll = true;
        }
        // Other scroll states, such as settling, leave autoScroll unchanged.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.autoScroll = false;
        }
    }
}
