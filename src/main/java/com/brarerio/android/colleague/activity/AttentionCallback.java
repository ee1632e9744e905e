package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of following the shown user on the teacher / HR space.
 */
class AttentionCallback implements ResultCallback {
	final ActivityJobSpaceTeacher activity;

	AttentionCallback(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Every follow answer on this screen is shown through TeacherAttention.show.
		TeacherAttention.show(activity, result, "01");
	}
}
