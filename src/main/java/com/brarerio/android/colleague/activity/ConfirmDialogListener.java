package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

/**
 * OK of the teacher / HR space's questions: type 1 follows the shown user, type 2 unfollows them,
 * any other type (un)recommends oneself.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final ActivityJobSpaceTeacher activity;
	final int type;

	ConfirmDialogListener(ActivityJobSpaceTeacher activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The type is fixed when the dialog is built. Only 1 and 2 have a meaning of their own;
		// every other value recommends.
		if (type == 1) {
			TeacherAttention.send(activity, true, activity.attentionCallback);
		} else if (type == 2) {
			TeacherAttention.send(activity, false, activity.cancelAttentionCallback);
		} else {
			activity.recommendSelf();
		}
	}
}
