package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the teacher submission channel screen: closes it.
 */
class SubmitSettingBackListener implements View.OnClickListener {
	final ActivitySubmitSetting activity;

	SubmitSettingBackListener(ActivitySubmitSetting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the screen is already finishing, e.g. on a second tap.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
