/*
 * Looks up the vp_shoucang view and makes it visible. It does nothing if the activity is finishing
 * or the view is not in the current layout.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Shows the favourites pages last.
 */
class DelayedShowPagerTask implements Runnable {
	final ActivityShoucang activity;

	DelayedShowPagerTask(ActivityShoucang activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View pager = activity.findViewById(R.id.vp_shoucang);
		if (!activity.isFinishing() && pager != null) {
			pager.setVisibility(View.VISIBLE);
		}
	}
}
