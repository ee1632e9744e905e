package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Detail row and opinion text of a detail page: the opinion unfolds or folds, the detail row
 * scrolls the page back to its top.
 */
class DetailClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	DetailClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by identity; any view other than the opinion counts as the detail
		// row.
		if (v == activity.opinionView) {
			new OpinionIconClickListener(activity).onClick(v);
		} else if (activity.scrollView != null) {
			activity.scrollView.smoothScrollTo(0, 0);
		}
	}
}
