package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

/**
 * Left button of the school screen's top bar: back where the screen may return, otherwise the
 * user's own job space, a teacher's or HR user's in ActivityJobSpaceTeacher (the login screen
 * without a login).
 */
class TopBarLeftClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	TopBarLeftClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
		// With canReturn set, closing is enough; no space is opened.
		if (activity.canReturn) {
			activity.finish();
			return;
		}
		User user = UserManager.getInstance().getUser();
		// No logged-in user: the login screen opens instead of a space.
		if (user == null) {
			activity.startActivity(new Intent(activity, ActivityLoginNew.class));
			return;
		}
		UserManager manager = UserManager.getInstance();
		// Teacher is checked before HR, and HR before corporate HR, so a user with several roles
		// gets the first match.
		if (manager.isTeacher() || manager.isHr() || manager.isCorpHr()) {
			// the space type codes of ActivityJobSpaceTeacher: "05" teacher, "10" HR, "09" corporate HR
			Intent intent = new Intent(activity, ActivityJobSpaceTeacher.class);
			// The same order picks the code: a teacher who is also HR gets "05".
			intent.putExtra("type", manager.isTeacher() ? "05" : manager.isHr() ? "10" : "09");
			intent.putExtra("is_self", true);
			intent.putExtra("uid", user.uid);
			activity.startActivity(intent);
			return;
		}
		// Every other user opens ActivityJobSpace as their own, logged-in space, with USER_TYPE 0.
		Intent intent = new Intent(activity, ActivityJobSpace.class);
		intent.putExtra(ActivityJobSpace.USER_TYPE, 0);
		intent.putExtra(ActivityJobSpace.IS_SELF, true);
		intent.putExtra(ActivityJobSpace.IS_USER_LOGINED, true);
		intent.putExtra(ActivityJobSpace.USER_UID, user.uid);
		activity.startActivity(intent);
	}
}
