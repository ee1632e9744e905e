package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.brarerio.android.colleague.fragment.SchoolActivityFeedFragment;
import com.brarerio.android.colleague.fragment.SchoolFeedFragment;

/**
 * Tab pages of ActivityMyEvent: the activities the user keeps among his favourites (type 13, as
 * the favourites screen lists them) and the school's activities; the pages live in the
 * PageFragment's view.
 */
class FragmentController extends TabPagerBase {

	final ActivityMyEvent activity;

	FragmentController(ActivityMyEvent activity) {
		this.activity = activity;
	}

	/** Wires the tab views and adds the pages; the container comes with the PageFragment's view. */
	void initialize() {
		setupTabs();
		Bundle args = new Bundle();
		// Type 13 makes the feed list favourite activities, as on the favourites screen.
		args.putInt("type", 13);
		SchoolFeedFragment favourites = new SchoolFeedFragment();
		favourites.setArguments(args);
		// Page order: favourites at index 0, school activities at index 1.
		addPage(favourites);
		addPage(new SchoolActivityFeedFragment());
	}

	BaseFragment getCurrentFragment() {
		// The cast holds only while every added page is a BaseFragment.
		return (BaseFragment) getCurrentPage();
	}

	@Override
	public FragmentManager getFragmentManager() {
		return activity.getSupportFragmentManager();
	}

	@Override
	public View findTabView(int id) {
		return activity.findViewById(id);
	}

	@Override
	public int[] getTabIds() {
		return activity.tabIds;
	}
}
