/*
 * Handles taps on a job space avatar: on one's own space it opens the profile form through
 * JobSpaceEdit, otherwise it shows the user's picture full screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.User;

/**
 * Avatar on the job space: one's own opens the profile form, another user's picture opens large.
 */
class JobSpaceAvatarClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;
	final User user;

	JobSpaceAvatarClickListener(ActivityJobSpace activity, User user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		if (activity.isSelfSpace()) {
			JobSpaceEdit.openProfile(activity);
			return;
		}
		// nipicurl is used first; a null or empty one falls back to napicurl, and with neither set
		// nothing opens.
		String url = user.nipicurl != null && user.nipicurl.length() > 0 ? user.nipicurl : user.napicurl;
		if (url != null && url.length() > 0) {
			Intent intent = new Intent(activity, ActivityShowSinglePic.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		}
	}
}
