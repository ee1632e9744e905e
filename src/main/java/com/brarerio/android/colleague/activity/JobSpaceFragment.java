package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.fragment.PublicNumFeedFragment;
import com.brarerio.android.colleague.fragment.SchoolActivityFeedFragment;
import com.brarerio.android.colleague.fragment.SchoolFeedFragment;

/**
 * The pages of a school-layer screen, by the "type" argument: 4 the school screen (news, public
 * accounts, activities), 5 a job space (the posts of "mUid"), 11-14 a kind of favourites. The
 * host hears page changes when it listens for them.
 */
public class JobSpaceFragment extends BaseFragment {

	Activity activity;
	ViewPager pager;
	BaseFragment[] pages;
	int pagerId;

	public static JobSpaceFragment newInstance() {
		return new JobSpaceFragment();
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pages are built once; a remade view reuses them together with the same pager id.
		if (pages == null) {
			Bundle args = getArguments() != null ? getArguments() : new Bundle();
			// Type 4 gets three pages; every other type, a missing one included, gets a single
			// page.
			if (args.getInt("type", 0) == 4) {
				pages = new BaseFragment[] { new SchoolFeedFragment(), new PublicNumFeedFragment(),
						new SchoolActivityFeedFragment() };
			} else {
				pages = new BaseFragment[] { new SchoolFeedFragment() };
				// A copy, so the page does not share this fragment's argument bundle.
				pages[0].setArguments(new Bundle(args));
			}
			// View.generateViewId needs API 17 or later.
			pagerId = View.generateViewId();
		}
		// The same id each time, so the pager finds its pages again when the view is remade.
		pager = new ViewPager(inflater.getContext());
		pager.setId(pagerId);
		// The limit equals the page count, so every page stays alive and switching pages never
		// remakes a page's view.
		pager.setOffscreenPageLimit(pages.length);
		pager.setAdapter(new PageAdapter(getChildFragmentManager(), pages));
		// A host given through setActivity wins over the attached activity.
		Activity host = activity != null ? activity : getActivity();
		if (host instanceof ViewPager.OnPageChangeListener) {
			pager.addOnPageChangeListener((ViewPager.OnPageChangeListener) host);
		}
		return pager;
	}

	/** The page shown, or null before the pages exist. */
	public BaseFragment getCurrentPage() {
		if (pager == null || pages == null) {
			return null;
		}
		// getCurrentItem stays below pages.length, the adapter's count.
		return pages[pager.getCurrentItem()];
	}

	/** Back goes to the first page first; true when it did. */
	public boolean handleBackPressed() {
		// Only a page after the first is taken back; on the first page the host handles back
		// itself.
		if (pager != null && pager.getCurrentItem() > 0) {
			pager.setCurrentItem(0);
			return true;
		}
		return false;
	}

	/** The fixed pages. */
	private static class PageAdapter extends FragmentPagerAdapter {
		final BaseFragment[] pages;

		PageAdapter(FragmentManager manager, BaseFragment[] pages) {
			super(manager);
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the same instances each time; FragmentPagerAdapter asks only for pages it
			// has not added yet.
			return pages[position];
		}

		@Override
		public int getCount() {
			return pages.length;
		}
	}
}
