package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.ApiUrls;

/**
 * Right button of the school screen's top bar (with the unread badge): opens the school notices;
 * the counts are then read.
 */
class TopBarRightClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	TopBarRightClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
		// The counts are static, so zeroing them marks them read on every screen.
		ApiUrls.newMessageCount = 0;
		ApiUrls.newNoticeCount = 0;
		activity.a();
		// The notices open only after the counts are cleared and a() has run.
		activity.startActivity(new Intent(activity, ActivitySchoolNotice.class));
	}
}
