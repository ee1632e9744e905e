/*
 * Runs on the activity's handler after feedback is accepted: closes the progress dialog, thanks
 * the user with a toast and finishes the feedback screen.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class FeedbackSuccessRunnable implements Runnable {
	final FeedbackCallback parent;

	FeedbackSuccessRunnable(FeedbackCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(parent.activity, "意见反馈我们已经收到，感谢您的参与！",
					Toast.LENGTH_SHORT).show();
			parent.activity.finish();
		}
	}
}
