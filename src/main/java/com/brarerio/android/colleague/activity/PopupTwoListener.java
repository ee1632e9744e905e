package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Second item of the job space's own menu: closes the menu and opens the school page.
 */
class PopupTwoListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupTwoListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * The menu closes first, so it is not left open behind the school page.
	 */
	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		activity.openSchoolPage();
	}
}
