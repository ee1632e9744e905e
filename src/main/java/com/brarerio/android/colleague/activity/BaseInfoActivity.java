package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Tabbed profile screen: BaseSubmitActivity's pager with the tab views named by tabViewIds.
 * Subclasses set tabViewIds and layoutId before onCreate; checkProfileComplete runs before the
 * tabs are set up, setupTabs adds the pages.
 */
public abstract class BaseInfoActivity extends BaseSubmitActivity {

	int[] tabViewIds;

	abstract void checkProfileComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Handed to the base before super.onCreate, which is why subclasses must set tabViewIds
		// before calling onCreate.
		dimensions = tabViewIds;
		super.onCreate(savedInstanceState);
	}

	@Override
	void initData() {
		super.initData();
		// Runs after the base data setup and before initViews sets up the tabs.
		checkProfileComplete();
	}

	@Override
	void initViews() {
		// Subclasses override setupTabs and call super.setupTabs() first, so the pager exists
		// before they add pages.
		setupTabs();
	}

	/** Builds the pager and wires the tab views; subclasses add their pages after this. */
	void setupTabs() {
		super.initViews();
	}

	public boolean addTab(Fragment fragment) {
		return delegate.addPage(fragment);
	}

	public void selectTab(int index) {
		delegate.selectPage(index);
	}

	public Fragment getCurrentFragment() {
		return delegate.getCurrentPage();
	}
}
