/*
 * Holds the ActivityColleationMine it was built with and finishes it on any click of the view it
 * is attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click listener that finishes the mine activity.
 */
class MineFinishListener implements View.OnClickListener {
	final ActivityColleationMine activity;

	MineFinishListener(ActivityColleationMine activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
