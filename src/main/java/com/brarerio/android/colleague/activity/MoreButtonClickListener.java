package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * More button of a detail page: opens the follow / favourite / report menu.
 */
class MoreButtonClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	MoreButtonClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked more button is passed on as showPopupWindow's view argument.
		activity.showPopupWindow(v);
	}
}
