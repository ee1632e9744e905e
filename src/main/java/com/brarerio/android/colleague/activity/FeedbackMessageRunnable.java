/*
 * Runs on the activity's handler after a failed feedback submission, closing the progress dialog
 * and toasting the message text returned by the request.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class FeedbackMessageRunnable implements Runnable {
	final FeedbackCallback parent;
	private final String rrr;

	FeedbackMessageRunnable(FeedbackCallback parent, String rrr) {
		this.parent = parent;
		this.rrr = rrr;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(parent.activity, rrr, Toast.LENGTH_SHORT).show();
		}
	}
}
