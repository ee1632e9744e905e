/*
 * On a submit tap, gives the evaluation fragment an EvaluateSubmitCallback, through which the
 * entered text comes back for sending.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EvaluateSubmitClickListener implements View.OnClickListener {
	final ActivityEvaluate parent;

	EvaluateSubmitClickListener(ActivityEvaluate parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.evaluateFragment.setCallback(new EvaluateSubmitCallback(this));
	}
}
