package com.brarerio.android.colleague.activity;

/**
 * Ends the pull of the school public account list.
 */
class PublicNumRefreshCompleteTask implements Runnable {
	final ActivitySchoolPublicNum activity;

	PublicNumRefreshCompleteTask(ActivitySchoolPublicNum activity) {
		this.activity = activity;
	}

	/**
	 * Stops the pull indicator of the list.
	 */
	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}
}
