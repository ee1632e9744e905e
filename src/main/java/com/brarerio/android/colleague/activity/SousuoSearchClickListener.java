/*
 * Gives the search button the same entry point as the keyboard's search action; doSearch's return
 * value is ignored here.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * The search button starts the search.
 */
class SousuoSearchClickListener implements View.OnClickListener {
	final ActivitySousuo activity;

	SousuoSearchClickListener(ActivitySousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doSearch();
	}
}
