package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Picture area of the job space's header: scrolls down to the profile details.
 */
class JobSpaceProfileClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	JobSpaceProfileClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// profileLayout's top is read at click time, so the target follows layout changes.
		activity.scrollView.smoothScrollTo(0, activity.profileLayout.getTop());
	}
}
