package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Confirm text of the activity details screen: hands type, date and place back to the form.
 */
class ShareDetailConfirmListener implements View.OnClickListener {
	final ActivityTeacherShareDetailActivity activity;

	ShareDetailConfirmListener(ActivityTeacherShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The checks and the hand-back are all done in submit().
		activity.submit();
	}
}
