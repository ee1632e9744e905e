package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * The agreement link of the sign-up screen: tapping it accepts the agreement.
 */
class AgreementClickListener implements View.OnClickListener {

	final ActivityRegNew activity;

	AgreementClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Tapping the link alone sets hasCheck, and nothing here clears it again.
		activity.hasCheck = true;
		Toast.makeText(activity, "已同意协议", Toast.LENGTH_SHORT).show();
	}
}
