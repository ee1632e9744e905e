package com.brarerio.android.colleague.activity;

import java.util.TimerTask;

/**
 * One tick of the verification code screen's countdown, handed to its handler.
 */
class SmsCountdownTask extends TimerTask {

	final ActivitySMS activity;

	SmsCountdownTask(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the timer's thread, so the tick is posted to the handler.
		activity.handler.sendEmptyMessage(0);
	}
}
