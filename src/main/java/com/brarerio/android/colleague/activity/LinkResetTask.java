package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Posted when the teacher create-share screen switches to a link: marks the link button, shows the
 * link panel and loads the link on the clipboard.
 */
class LinkResetTask implements Runnable {
	final ActivityJBCreateShareTeacher activity;

	LinkResetTask(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted, so it may run once the screen has started closing; then nothing is touched.
		if (activity.isFinishing()) {
			return;
		}
		activity.primaryButton.setBackgroundResource(R.drawable.check);
		activity.primaryButton.setTextColor(activity.getResources().getColor(R.color.white));
		activity.linkPanel.setVisibility(View.VISIBLE);
		// The panel is made visible before the link is loaded into it.
		activity.loadSharedLink();
	}
}
