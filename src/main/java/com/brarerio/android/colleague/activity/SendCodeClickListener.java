package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.manager.ResultDataCallback;

/**
 * "Send code" of the sign-up screen: asks the server to send a code to the typed phone and starts
 * the 60-second countdown.
 */
class SendCodeClickListener implements View.OnClickListener {

	final ActivityRegNew activity;

	SendCodeClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.et_reg_phone.getText().toString().trim();
		// The field's hint is the toast text for an empty phone.
		if (phone.length() == 0) {
			Toast.makeText(activity, activity.et_reg_phone.getHint(), Toast.LENGTH_SHORT).show();
			return;
		}
		// The countdown starts before the server answers; SendCodeCallback stops it if sending
		// fails.
		activity.tv_reg_sendCode.setEnabled(false);
		activity.startCountdown();
		ColleagueApi.getInstance().sendCheckCode(phone,
				new ResultDataCallback(activity.sendCodeListener));
	}
}
