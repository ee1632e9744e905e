package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;

/**
 * Runs once the opening animation is over: puts up the favourites screen with its tabs.
 */
class DelayedShowTabsTask implements Runnable {
	final ActivityShoucang activity;

	DelayedShowTabsTask(ActivityShoucang activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// An existing pagerAdapter means the screen is already built; running again would replace
		// its layout.
		if (activity.isFinishing() || activity.pagerAdapter != null) {
			return;
		}
		activity.setContentView(R.layout.activity_shoucang);
		activity.readIntent();
		activity.initViews();
	}
}
