package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Counts the sign-up screen's code countdown down on the UI thread; at 0 the timer stops and
 * the code can be sent again.
 */
class CountdownHandler extends Handler {

	final ActivityRegNew activity;

	CountdownHandler(ActivityRegNew activity) {
		// The handler is bound to the main looper, so ticks sent from the timer thread change
		// views on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.countdown--;
		// The tick that reaches 0 stops the countdown: 1 becomes 0 and stop runs instead of
		// showing "0s".
		if (activity.countdown > 0) {
			activity.tv_reg_sendCode.setText(activity.countdown + "s");
		} else {
			stop(activity);
		}
	}

	/** Stops the countdown and enables "send code" again. */
	static void stop(ActivityRegNew activity) {
		// The timer is cleared here, so a second call only resets the text and the button.
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
		}
		activity.countdown = 0;
		activity.tv_reg_sendCode.setText(com.brarerio.android.colleague.R.string.resend);
		activity.tv_reg_sendCode.setEnabled(true);
	}
}
