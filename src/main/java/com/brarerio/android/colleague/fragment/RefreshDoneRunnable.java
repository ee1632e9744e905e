/*
 * Posted by NoticeRefreshListener to put the fragment's list into its refreshing state shortly
 * after a pull.
 */
package com.brarerio.android.colleague.fragment;

class RefreshDoneRunnable implements Runnable {

	final NoticeRefreshListener listener;

	RefreshDoneRunnable(NoticeRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.listView.setRefreshing();
	}

}
