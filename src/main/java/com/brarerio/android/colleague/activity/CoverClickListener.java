package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Cover picture of the teacher share form: picks a picture for the cover.
 */
class CoverClickListener implements View.OnClickListener {
	final ActivityTeacherShareMain activity;

	CoverClickListener(ActivityTeacherShareMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 0 is passed to the picker unchanged; this listener gets no result back.
		activity.imagePicker.pick(0);
	}
}
