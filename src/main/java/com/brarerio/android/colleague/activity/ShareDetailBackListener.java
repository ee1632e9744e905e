package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the activity details screen: leaves without saving.
 */
class ShareDetailBackListener implements View.OnClickListener {
	final ActivityTeacherShareDetailActivity activity;

	ShareDetailBackListener(ActivityTeacherShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without setting a result.
		activity.finish();
	}
}
