/*
 * Updates ActivityMain's header when the pager settles on a page, then syncs the navigation bar
 * and requests unread counts. Nothing happens if that page's fragment slot is null. Page 1 shows
 * only secondPageAction. Page 0 shows only firstPageAction, unless the user's role id is "99".
 * Page 2 hides all three actions, and any other index also hides the header view.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.brarerio.android.colleague.count.CurrentUserHolder;

class MainPageChangeListener implements OnPageChangeListener {

	final ActivityMain activity;

	MainPageChangeListener(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		if (activity.fragments[pos] != null) {

			if (pos == 2) {

				activity.secondPageAction.setVisibility(View.GONE);
				activity.extraAction
						.setVisibility(View.GONE);
				activity.firstPageAction.setVisibility(View.GONE);

			} else if (pos == 1) {

				activity.secondPageAction.setVisibility(View.VISIBLE);
				activity.extraAction
						.setVisibility(View.GONE);
				activity.firstPageAction.setVisibility(View.GONE);

			} else if (pos == 0) {

				// Needs a current user with a non-null role id; without one, this line throws.
				if (CurrentUserHolder
						.getInstance().getCurrentUser().getRoleid().equals("99")) {
					activity.secondPageAction.setVisibility(View.GONE);
					activity.extraAction
							.setVisibility(View.GONE);
					activity.firstPageAction.setVisibility(View.GONE);
				} else {
					activity.secondPageAction.setVisibility(View.GONE);
					activity.extraAction
							.setVisibility(View.GONE);
					activity.firstPageAction.setVisibility(View.VISIBLE);
				}

			} else {
				activity.headerView.setVisibility(View.GONE);
				activity.secondPageAction.setVisibility(View.GONE);
				activity.extraAction
						.setVisibility(View.GONE);
				activity.firstPageAction.setVisibility(View.GONE);
			}

			if (activity.naviBar != null) {
				activity.naviBar.setCurSelected(pos);
			}

			Fragment listener = activity.fragments[activity.naviBar.getCurSelected()];
			// Requested on every selection that passes the null check, under the key
			// "ActivityMain" with the argument "00".
			UnreadCountLoader.forKey(
					"ActivityMain").fetchNewsBefore(
					activity.getApplicationContext(), "00");

		}
	}
}
