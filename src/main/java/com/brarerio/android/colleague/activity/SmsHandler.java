package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarerio.android.colleague.R;

/**
 * Counts the verification code screen's countdown down on the UI thread; at 0 the timer stops and
 * "resend" is enabled.
 */
class SmsHandler extends Handler {

	final ActivitySMS activity;

	SmsHandler(ActivitySMS activity) {
		// Bound to the main looper so the view updates run on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each tick takes one off first. From 1 it reaches 0, which stops the countdown.
		activity.countdown--;
		if (activity.countdown > 0) {
			activity.tv_sms_count.setText(activity.countdown + activity.getString(R.string.resend));
		} else {
			stop(activity);
		}
	}

	/** Stops the countdown and enables "resend". */
	static void stop(ActivitySMS activity) {
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
		}
		// Forced to 0 so a stop partway through leaves no time counting.
		activity.countdown = 0;
		activity.tv_sms_count.setText(R.string.resend);
		activity.tv_sms_count.setEnabled(true);
	}
}
