package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Follow button of a detail page; on a job (type 1) it reads "interested / send resume" and opens
 * the send-resume dialog instead.
 */
class FavorClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	FavorClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.type == 1) {
			// popupMode 2 selects the send-resume content, so it is set before the dialog is
			// shown.
			activity.popupMode = 2;
			activity.showSecondDialog(v);
		} else {
			ArticleFollowClickListener.toggle(activity, null);
		}
	}
}
