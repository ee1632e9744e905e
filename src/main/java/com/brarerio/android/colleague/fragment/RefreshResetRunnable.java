/*
 * Runs on the UI thread after a successful load and clears the tab bar's notice refresh flag; the
 * activity must be ActivityMain.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.activity.ActivityMain;

class RefreshResetRunnable implements Runnable {

	final NoticeListFragment fragment;

	RefreshResetRunnable(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		((ActivityMain) fragment.getActivity()).tabBar.setNoticeRefresh(false);
	}

}
