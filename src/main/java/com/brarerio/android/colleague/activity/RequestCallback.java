package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of a detail page's favourite request: closes the progress dialog and shows a failure
 * message.
 */
class RequestCallback implements ResultCallback {
	final ActivityDetailBase activity;

	RequestCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The dialog closes on every answer. Only a String answer is a failure message, and it is
		// not shown once the page is finishing.
		DialogUtils.dismissProgress();
		if (result instanceof String && !activity.isFinishing()) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
		}
	}
}
