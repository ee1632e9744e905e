package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Returns the remark name to the user's space (result 2, extra "backname") and closes.
 */
class RemarkCallback implements ResultCallback {
	final ActivityRemarkName activity;

	RemarkCallback(ActivityRemarkName activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		Intent data = new Intent();
		// A null name becomes "", so "backname" is never null.
		data.putExtra("backname", result == null ? "" : result.toString());
		// setResult must come before finish, or code 2 does not reach the caller.
		activity.setResult(2, data);
		activity.finish();
	}
}
