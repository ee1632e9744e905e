/*
 * UI-thread step that ends a comment load by telling the adapter its items changed and stopping
 * the pull-to-refresh animation.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Updates the comment list, dismissing the progress dialog when requested.
 */
class CommentListRefreshRunnable implements Runnable {
	final ActivityComment activity;
	private final boolean refresh;

	CommentListRefreshRunnable(ActivityComment activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		// Skipped while the activity is finishing, so a result that arrives late does not touch a
		// closing screen.
		if (!activity.isFinishing()) {
			if (refresh) {
				DialogUtil.dismissProgressDialog();
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
	}
}
