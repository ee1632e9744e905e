package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Unfollowing the user of a job space (the user's uid): the follow flag is cleared and shown.
 */
class DeleteFriendCallback implements ResultCallback {
	final ActivityJobSpace activity;

	DeleteFriendCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// A result that is not a String falls back to myuid, so 42 gives the key "friend_42".
		String uid = result instanceof String ? (String) result : activity.myuid + "";
		AppPrefs.putBoolean(activity, "friend_" + uid, false);
		activity.isFollowed = false;
		// The flag is cleared even when the label is gone or the screen is closing.
		if (activity.friendStateText != null) {
			activity.updateCompoundIcon(activity.friendStateText, false);
		}
		if (!activity.isFinishing()) {
			Toast.makeText(activity, "已取消关注", Toast.LENGTH_SHORT).show();
		}
	}
}
