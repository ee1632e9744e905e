/*
 * Calls showIndicators with the first tab's underline, dot and bar. It does so only if the
 * activity is not finishing and underline1 already exists.
 */
package com.brarerio.android.colleague.activity;

/**
 * Shows the first tab's indicators after the tabs.
 */
class DelayedShowIndicatorsTask implements Runnable {
	final ActivityShoucang activity;

	DelayedShowIndicatorsTask(ActivityShoucang activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing() && activity.underline1 != null) {
			activity.showIndicators(activity.underline1, activity.dot1, activity.bar1);
		}
	}
}
