/*
 * Serves the pages of ActivityResumeShowImage's pager straight from the activity's fragments list:
 * the count is its size, and each page is the fragment at that index.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ShowImagePagerAdapter extends FragmentPagerAdapter {
    final ActivityResumeShowImage activity;

    public ShowImagePagerAdapter(ActivityResumeShowImage activityResumeShowImage, FragmentManager fm) {
        super(fm);
        this.activity = activityResumeShowImage;
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cast assumes each element of fragments is a Fragment, and position must be below
        // getCount.
        return (Fragment) this.activity.fragments.get(position);
    }
}
