/*
 * Passes the answer of a withdrawn self-recommendation to the shared recommendation handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Answer of withdrawing one's recommendation.
 */
class CancelRecommendCallback implements ResultCallback {
	final ActivityJobSpace activity;

	CancelRecommendCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Passes false and the "withdrawn" message; RecommendAnswer decides what each means.
		RecommendAnswer.handle(activity, result, false, "已撤销自荐");
	}
}
