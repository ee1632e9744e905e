package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the profile form (the back key is consumed): goes on to the school or main screen
 * when the form was opened for that, then closes.
 */
class FillInfoBackListener implements View.OnClickListener {

	final ActivityFillInfo activity;

	FillInfoBackListener(ActivityFillInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// toSchool wins when both flags are set; with neither, the form just closes.
		if (activity.toSchool) {
			PopupConfig.openSchool(activity);
		} else if (activity.backToMain) {
			PopupConfig.openMain(activity, false);
		}
		// The form closes in every case, after any next screen is started.
		activity.finish();
	}
}
