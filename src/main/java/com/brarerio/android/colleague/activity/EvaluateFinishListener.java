/*
 * Click handler that closes the evaluation screen by finishing its activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EvaluateFinishListener implements View.OnClickListener {
	final ActivityEvaluate activity;

	EvaluateFinishListener(ActivityEvaluate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
