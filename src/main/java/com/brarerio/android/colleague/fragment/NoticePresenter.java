package com.brarerio.android.colleague.fragment;

/**
 * Host of the notice and share list pages (the main screen's tabs): told when the user pulls to
 * refresh, when a list has been refreshed and when a request has finished. The share list names
 * the last two events differently (the default methods).
 */
public interface NoticePresenter {

	/** The user pulled the list to refresh it. */
	void onPullRefresh();

	void onListRefreshed();

	void onListRequestDone();

	/**
	 * These are the share list's names. Both forward to the notice list's methods, so only those
	 * two need implementing.
	 */
	default void onDataRefreshed() {
		onListRefreshed();
	}

	default void onRequestDone() {
		onListRequestDone();
	}
}
