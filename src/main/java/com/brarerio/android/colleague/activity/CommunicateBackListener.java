package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the forum sector list: leaves without a choice.
 */
class CommunicateBackListener implements View.OnClickListener {
	final ActivityTeacherShareCommunicate activity;

	CommunicateBackListener(ActivityTeacherShareCommunicate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This closes the list; no sector is handed back from here.
		activity.finish();
	}
}
