package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Follow item of the detail page's short menu: as the full menu's follow item.
 */
class MenuFollowClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	MenuFollowClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new follow listener runs on every click with the clicked view, which must be a
		// TextView.
		new ArticleFollowClickListener(activity, (TextView) v).onClick(v);
	}
}
