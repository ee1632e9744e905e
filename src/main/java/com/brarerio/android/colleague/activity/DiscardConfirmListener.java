package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * OK of the teacher create-share screen's discard question: drops the draft and closes the screen.
 */
class DiscardConfirmListener implements ResultCallback {
	final ActivityJBCreateShareTeacher activity;

	DiscardConfirmListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Nothing is saved here; finishing the screen drops the draft.
		activity.finish();
	}
}
