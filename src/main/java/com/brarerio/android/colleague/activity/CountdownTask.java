package com.brarerio.android.colleague.activity;

import java.util.TimerTask;

/**
 * One tick of the sign-up screen's code countdown, handed to its handler on the UI thread.
 */
class CountdownTask extends TimerTask {

	final ActivityRegNew activity;

	CountdownTask(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This runs on the timer thread, so views change only through the handler.
		activity.mHandler.sendEmptyMessage(0);
	}
}
