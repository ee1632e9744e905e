/*
 * Closes the remark screen without calling the save callback, so the typed name is not handed
 * back.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Leaves the remark screen without saving.
 */
class RemarkBackListener implements View.OnClickListener {
	final ActivityRemarkName activity;

	RemarkBackListener(ActivityRemarkName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
