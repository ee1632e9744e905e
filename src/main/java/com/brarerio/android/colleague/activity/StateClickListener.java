package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * State icon of the job space: on one's own space it opens the campus identity screen, on another
 * user's it follows or unfollows the user.
 */
class StateClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	StateClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The own-space check decides the whole tap; the two paths never both run.
		if (activity.isSelfSpace()) {
			activity.startActivity(new Intent(activity, ActivitySchoolVerify.class));
		} else {
			// A new FriendStateClickListener is made for each tap and given the same view.
			new FriendStateClickListener(activity).onClick(v);
		}
	}
}
