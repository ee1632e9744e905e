/*
 * Pages a fixed list of views for ActivityGuide's ViewPager. The page object is the view itself:
 * it is added to the pager when the page is created and removed when the page is destroyed, so
 * isViewFromObject is a reference check. No state is saved or restored.
 */
package com.brarerio.android.colleague.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {

    final ActivityGuide guide;
    List<View> pages;

    public GuidePagerAdapter(ActivityGuide activityGuide, List pages) {
        this.guide = activityGuide;
        this.pages = pages;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(pages.get(arg1));
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getCount() {
        // A null page list gives zero pages instead of throwing.
        return null != pages ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pages.get(arg1), 0);
        // The returned key is the same view just added, which is what isViewFromObject compares
        // against.
        return pages.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
