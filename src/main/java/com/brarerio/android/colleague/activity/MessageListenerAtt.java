/*
 * Hides the space screen's popup menu and opens ActivityLeaveWorld for the shown user, passing the
 * user id as text and the nick of the static currentUser.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.User;

/**
 * Message item of the menu for the shown user: opens the consultation with the user.
 */
class MessageListenerAtt implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	MessageListenerAtt(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		User user = ActivityJobSpaceTeacher.currentUser;
		Intent intent = new Intent(activity, ActivityLeaveWorld.class);
		// Appending "" turns the id into its string form, as the extra "sid" expects.
		intent.putExtra("sid", activity.userUid + "");
		// With no current user or no nick, an empty string is sent, so the extra is never null.
		intent.putExtra("nick", user != null && user.nick != null ? user.nick : "");
		activity.startActivity(intent);
	}
}
