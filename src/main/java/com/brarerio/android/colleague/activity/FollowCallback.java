package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Result of following or unfollowing a detail page's item (the new state as a Boolean): keeps it
 * and says so.
 */
class FollowCallback implements ResultCallback {
	final ActivityDetailBase activity;

	FollowCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Any answer that is not a Boolean is ignored without a message.
		if (!(result instanceof Boolean) || activity.isFinishing()) {
			return;
		}
		activity.isFavorite = (Boolean) result;
		// The toast reports the state just stored, not the one requested.
		Toast.makeText(activity, activity.isFavorite ? "已关注" : "已取消关注", Toast.LENGTH_SHORT)
				.show();
	}
}
