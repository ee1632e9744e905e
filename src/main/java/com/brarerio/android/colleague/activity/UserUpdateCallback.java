/*
 * Passes the self-recommend answer to RecommendAnswer.handle with the job space, the flag true and
 * the success toast text; all handling happens there.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of recommending oneself from the job space.
 */
class UserUpdateCallback implements ResultCallback {
	final ActivityJobSpace activity;

	UserUpdateCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		RecommendAnswer.handle(activity, result, true, "自荐成功");
	}
}
