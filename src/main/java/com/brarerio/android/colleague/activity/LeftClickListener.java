package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Side tabs of an HR job space (shares / dynamics): scroll down to the space's posts.
 */
class LeftClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	LeftClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// contentLayout's top is read at click time, so the target follows layout changes.
		activity.scrollView.smoothScrollTo(0, activity.contentLayout.getTop());
	}
}
