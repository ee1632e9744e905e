/*
 * Clears the share-refresh flag on ActivityMain's indicator view. The host activity must be
 * ActivityMain for the cast to work.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.activity.ActivityMain;

class ShareRefreshResetTask implements Runnable {
	
	final ShareListFragment f;
	
	ShareRefreshResetTask(ShareListFragment s){
		f = s;
	}
	
	@Override
	public void run() {
		((ActivityMain) f.getActivity()).indicatorView.setShareRefresh(false);;
	}
}
