package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Relation icon of another user's teacher / HR space: asks to follow the user, or to unfollow.
 */
class PhotoClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	PhotoClickListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// "00" offers follow (action 1). Any other state, null included, offers unfollow (action
		// 2).
		if ("00".equals(activity.attState)) {
			activity.showConfirmDialog("关注该用户", 1);
		} else {
			activity.showConfirmDialog("取消关注", 2);
		}
	}
}
