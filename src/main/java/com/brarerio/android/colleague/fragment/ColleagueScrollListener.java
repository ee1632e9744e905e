/*
 * Watches the fragment's list. During a user scroll it shows or hides the activity's popup
 * depending on direction, and when scrolling stops on the last adapter row it shows the footer and
 * requests the next page.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class ColleagueScrollListener implements OnScrollListener {

	final ColleagueListFragment fragment;
	/**
	 * footer view
	 */
	private final View footer;

	ColleagueScrollListener(ColleagueListFragment fragment, View footer) {
		this.fragment = fragment;
		this.footer = footer;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Direction is judged only during a touch or fling: a smaller first visible row than last
		// time shows the popup, a larger one hides it, and an equal one returns without updating
		// lastFirstVisible.
		if (fragment.scrolling) {
			if (firstVisibleItem < fragment.lastFirstVisible) {
				// down
				((ActivityColleagueSpace) fragment.getActivity()).showPopup();
			} else if (firstVisibleItem > fragment.lastFirstVisible) {
				// up
				((ActivityColleagueSpace) fragment.getActivity()).dismissPopup();
			} else {
				// not changed
				return;
			}
			fragment.lastFirstVisible = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 判断已经到listView底部
		int lastItemId = view.getLastVisiblePosition();

		// This fires each time scrolling goes idle on the last row, including repeats. While a
		// page is still loading, no new request is made.
		if (scrollState == SCROLL_STATE_IDLE
				&& lastItemId == (fragment.adapter.getCount() - 1)
				&& !fragment.loading) {
			// Removing before adding leaves a single footer even if it is still attached from an
			// earlier request.
			fragment.listView.removeFooterView(footer);
			fragment.listView.addFooterView(footer); // 开启footer view
			fragment.requestData(true); // 读取更多数据
		}

		switch (scrollState) {

		case OnScrollListener.SCROLL_STATE_IDLE:
			fragment.scrolling = false;
			int l1 = fragment.listView.getLastVisiblePosition();
			int l2 = fragment.listView.getCount();
			int l3 = fragment.listView.getFirstVisiblePosition();
			break;

		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			fragment.scrolling = true;
			break;

		case OnScrollListener.SCROLL_STATE_FLING:
			fragment.scrolling = true;
			break;

		}

	}
}
