package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Hands the typed remark name (trimmed) to the screen's save callback.
 */
class RemarkSaveListener implements View.OnClickListener {
	final ActivityRemarkName activity;

	RemarkSaveListener(ActivityRemarkName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The trimmed text may be empty, and an empty name is handed on as "".
		activity.saveCallback.onResult(activity.et_student_gainRemark_rn.getText().toString().trim());
	}
}
