package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Result of sharing a detail page: clears the sharing flag; a failure message is shown.
 */
class ShareCallback implements ResultCallback {
	final ActivityDetailBase activity;

	ShareCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Cleared even when the screen is finishing, so sharing can start again.
		activity.isSharing = false;
		if (result instanceof String && !activity.isFinishing()) {
			Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
		}
	}
}
