package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Opinion row of a detail page (types 04 and 05): unfolds or folds the opinion as its icon does.
 */
class OpinionLayoutClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	OpinionLayoutClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new icon listener handles the click, so the row and the icon toggle the same way.
		new OpinionIconClickListener(activity).onClick(v);
	}
}
