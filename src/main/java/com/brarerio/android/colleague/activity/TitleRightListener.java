package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Right button of the job space's title bar: one's own menu on one's own space, the menu for
 * another user elsewhere.
 */
class TitleRightListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	TitleRightListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isSelfSpace picks between the owner's menu and the friend menu; both receive the tapped
		// view.
		if (activity.isSelfSpace()) {
			activity.showSelfMenu(v);
		} else {
			activity.showFriendMenu(v);
		}
	}
}
