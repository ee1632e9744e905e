package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of unfollowing the shown user on the teacher / HR space.
 */
class CancelAttentionCallback implements ResultCallback {
	final ActivityJobSpaceTeacher activity;

	CancelAttentionCallback(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Uses the handling shared with the follow answer; "00" is this answer's state argument.
		TeacherAttention.show(activity, result, "00");
	}
}
