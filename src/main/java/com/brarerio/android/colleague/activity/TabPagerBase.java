package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Tab pages: one fragment per tab view, shown one at a time in a container; clicking the tab
 * with index i shows page i.
 */
abstract class TabPagerBase {

	final ArrayList<Fragment> pages = new ArrayList<Fragment>();
	/**
	 * -1 means no page is shown yet; the first addPage then selects page 0.
	 */
	int current = -1;
	/** Holds the pages; made by setupPager unless a host set one before. */
	ViewGroup container;

	public abstract FragmentManager getFragmentManager();

	public abstract View findTabView(int id);

	public abstract int[] getTabIds();

	/**
	 * Makes the page container and appends it to the screen's content layout (the layouts have no
	 * container of their own).
	 */
	public void setupPager() {
		// Runs once. A container set earlier, e.g. through attachContainer, is kept.
		if (container != null)
			return;
		int[] ids = getTabIds();
		// The first tab is only used to reach the window's views, so without tabs no container is
		// made.
		View tab = ids != null && ids.length > 0 ? findTabView(ids[0]) : null;
		if (tab == null)
			return;
		View content = tab.getRootView().findViewById(android.R.id.content);
		ViewGroup parent = (ViewGroup) content;
		// The content view is a FrameLayout. The frame goes into the layout's own root when that
		// root is a ViewGroup.
		if (parent instanceof FrameLayout && parent.getChildCount() > 0
				&& parent.getChildAt(0) instanceof ViewGroup)
			parent = (ViewGroup) parent.getChildAt(0);
		if (parent == null)
			return;
		FrameLayout frame = new FrameLayout(tab.getContext());
		// The generated id is what the fragment transactions use to find the container.
		frame.setId(View.generateViewId());
		// In a LinearLayout, height 0 with weight 1 makes the frame take the space left over.
		if (parent instanceof LinearLayout)
			parent.addView(frame, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		else
			parent.addView(frame, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container = frame;
	}

	/** Uses the given view as the container and adds the pages added before it existed. */
	void attachContainer(ViewGroup view) {
		container = view;
		if (container.getId() == View.NO_ID)
			container.setId(View.generateViewId());
		// Pages added before a container existed were never attached, so they are added here.
		if (pages.isEmpty())
			return;
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		for (int i = 0; i < pages.size(); i++) {
			ft.add(container.getId(), pages.get(i));
			// All pages but the current one are hidden, so only one shows.
			if (i != current)
				ft.hide(pages.get(i));
		}
		// Allowing state loss avoids an exception after the state is saved, but the change may be
		// lost on restore.
		ft.commitAllowingStateLoss();
	}

	public void setupTabs() {
		int[] ids = getTabIds();
		if (ids == null)
			return;
		for (int i = 0; i < ids.length; i++) {
			View tab = findTabView(ids[i]);
			if (tab != null)
				tab.setOnClickListener(new TabClick(i));
		}
	}

	/** Adds a page; the first one added is shown. */
	public boolean addPage(Fragment page) {
		// A null or already-added page is refused, so each fragment is added once.
		if (page == null || pages.contains(page))
			return false;
		pages.add(page);
		if (container != null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(container.getId(), page);
			// Later pages are added hidden. The first stays visible and is selected below.
			if (current >= 0)
				ft.hide(page);
			ft.commitAllowingStateLoss();
		}
		if (current < 0)
			selectPage(0);
		return true;
	}

	public void selectPage(int index) {
		// An index out of range is ignored, e.g. a tab clicked before its page was added.
		if (index < 0 || index >= pages.size())
			return;
		current = index;
		if (container != null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			for (int i = 0; i < pages.size(); i++) {
				if (i == index)
					ft.show(pages.get(i));
				else
					ft.hide(pages.get(i));
			}
			ft.commitAllowingStateLoss();
		}
		int[] ids = getTabIds();
		// Tab i is marked selected for page i, so tab ids and pages must be in the same order.
		for (int i = 0; ids != null && i < ids.length; i++) {
			View tab = findTabView(ids[i]);
			if (tab != null)
				tab.setSelected(i == index);
		}
	}

	public Fragment getCurrentPage() {
		return current >= 0 && current < pages.size() ? pages.get(current) : null;
	}

	class TabClick implements View.OnClickListener {
		/**
		 * The tab's position, which is also its page index.
		 */
		final int index;

		TabClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			selectPage(index);
		}
	}
}
