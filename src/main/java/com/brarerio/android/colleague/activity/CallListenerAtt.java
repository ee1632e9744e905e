/*
 * Hides the menu, then opens the dialer with the shown user's number, or shows a toast when no
 * number may be shown.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.User;

/**
 * Call item of the menu for the shown user: dials the user's phone, when shown.
 */
class CallListenerAtt implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	CallListenerAtt(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		// Read from the activity's static field, so it is whichever user that screen set last.
		User user = ActivityJobSpaceTeacher.currentUser;
		// Covers a missing user, a null or empty number, and a user who keeps the phone private.
		if (user == null || user.contphone == null || user.contphone.isEmpty() || !user.isShowPhone()) {
			Toast.makeText(activity, "该用户未公开电话", Toast.LENGTH_SHORT).show();
			return;
		}
		// ACTION_DIAL fills in the dialer without placing the call, so no call permission is
		// needed.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.contphone)));
	}
}
