package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Second row of the job space's photo menu: closes the menu and opens the campus identity
 * verification.
 */
class PopupSecondListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupSecondListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * The menu closes before the verification screen starts, so it is gone when the user comes
	 * back.
	 */
	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		activity.startActivity(new Intent(activity, ActivitySchoolVerify.class));
	}
}
