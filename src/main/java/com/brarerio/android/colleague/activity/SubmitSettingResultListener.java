package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of a submission-setting request: closes the progress dialog and shows a failure message.
 */
class SubmitSettingResultListener implements ResultCallback {
	final ActivitySubmitSetting activity;

	SubmitSettingResultListener(ActivitySubmitSetting activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The progress dialog closes on every answer, even when the screen is finishing.
		DialogUtils.dismissProgress();
		// Only a String is a failure; a success shows nothing here.
		if (result instanceof String && !activity.isFinishing()) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
		}
	}
}
