/*
 * Click handler for the retry button shown on an empty page; each click scrolls to the top and
 * refreshes the notice list.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RetryClickListener implements OnClickListener {

	final NoticeListFragment fragment;

	RetryClickListener(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.scrollAndRefresh();
	}

}
