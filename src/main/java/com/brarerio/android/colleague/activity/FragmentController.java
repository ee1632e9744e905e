package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Tab pages of ActivityMyEvent; the pages live in the PageFragment's view.
 */
class FragmentController extends TabPagerBase {

	final ActivityMyEvent activity;

	FragmentController(ActivityMyEvent activity) {
		this.activity = activity;
	}

	/** Wires the tab views; the container comes with the PageFragment's view. */
	void initialize() {
		setupTabs();
	}

	BaseFragment getCurrentFragment() {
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
