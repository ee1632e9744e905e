package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Follow item of the menu for the shown user: asks to follow or unfollow, as the relation icon.
 */
class ApplyListenerAtt implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ApplyListenerAtt(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.hide();
		}
		// Reuses PhotoClickListener so the menu and that click follow or unfollow alike.
		new PhotoClickListener(activity).onClick(v);
	}
}
