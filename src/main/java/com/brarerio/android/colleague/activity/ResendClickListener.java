package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.manager.ResultDataCallback;

/**
 * "Resend" of the verification code screen: once the countdown is over, sends a new code to the
 * phone and counts down again.
 */
class ResendClickListener implements View.OnClickListener {

	final ActivitySMS activity;

	ResendClickListener(ActivitySMS activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing while the countdown runs. The link is disabled and the countdown
		// restarted before sending, so repeated taps send one code.
		if (activity.countdown > 0) {
			return;
		}
		activity.tv_sms_count.setEnabled(false);
		activity.startCountdown();
		ColleagueApi.getInstance().sendCheckCode(ActivitySMS.phone,
				new ResultDataCallback(activity.sendCallback));
	}
}
