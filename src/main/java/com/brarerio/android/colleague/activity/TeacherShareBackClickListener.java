package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the teacher's create-share screen: leaves through the discard check.
 */
class TeacherShareBackClickListener implements View.OnClickListener {
	final ActivityJBCreateShareTeacher activity;

	TeacherShareBackClickListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does not finish directly; confirmExit decides whether to leave.
		activity.confirmExit();
	}
}
