package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;

/**
 * Follow item of the job space's menu for another user: follows the user, or unfollows them (the
 * answer goes to the screen's delete callback); the item's icon shows the new state.
 */
class FriendStateClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	FriendStateClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// myuid + "" turns the id into text, e.g. 42 becomes "42", giving the pref key
		// "friend_42".
		activity.uidString = activity.myuid + "";
		if (activity.isFollowed) {
			// Unfollowing is left to deleteCallback, so isFollowed is not cleared here.
			activity.deleteCallback.onResult(activity.uidString);
		} else {
			AppPrefs.putBoolean(activity, "friend_" + activity.uidString, true);
			activity.isFollowed = true;
			Toast.makeText(activity, "已关注", Toast.LENGTH_SHORT).show();
		}
		if (activity.friendStateText != null) {
			activity.updateCompoundIcon(activity.friendStateText, activity.isFollowed);
		}
	}
}
