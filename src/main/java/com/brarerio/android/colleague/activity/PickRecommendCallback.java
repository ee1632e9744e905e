/*
 * Hands the answer of recommending oneself again to RecommendAnswer.handle, together with true and
 * the success text "自荐成功".
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of recommending oneself again after being asked.
 */
class PickRecommendCallback implements ResultCallback {
	final ActivityJobSpace activity;

	PickRecommendCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		RecommendAnswer.handle(activity, result, true, "自荐成功");
	}
}
