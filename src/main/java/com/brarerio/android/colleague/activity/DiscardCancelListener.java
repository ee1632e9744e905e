package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Cancel of the teacher create-share screen's discard question: editing goes on, the text input
 * gets the focus back.
 */
class DiscardCancelListener implements ResultCallback {
	final ActivityJBCreateShareTeacher activity;

	DiscardCancelListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The text field may be absent; when present, focus returns there so typing can resume.
		if (activity.contentEdit != null) {
			activity.contentEdit.requestFocus();
		}
	}
}
