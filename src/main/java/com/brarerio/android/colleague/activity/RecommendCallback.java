/*
 * Handles the answer to recommending or withdrawing oneself from the teacher space. The progress
 * dialog closes before the finishing check, so it closes even when the screen is gone. On success
 * the logged-in user's flag flips to match, and the toast follows the new flag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of (un)recommending oneself from the teacher / HR space: the server toggles it, and so
 * does the user's flag.
 */
class RecommendCallback implements ResultCallback {
	final ActivityJobSpaceTeacher activity;

	RecommendCallback(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			User user = UserManager.getInstance().getLoginedUser();
			if (user != null) {
				if (user.zjflg == null) {
					// A flag that was never set counts as not recommended, so it becomes "01"
					// rather than being toggled.
					user.zjflg = "01";
				} else {
					user.changeZjStatus();
				}
				Toast.makeText(activity, user.isZj() ? "自荐成功" : "已撤销自荐", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, result == null ? "操作失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
