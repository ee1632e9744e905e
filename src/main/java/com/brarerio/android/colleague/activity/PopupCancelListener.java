package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Cancel item of the job space's own menu: closes the menu.
 */
class PopupCancelListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupCancelListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * The menu may not have been built yet, so a null popup is skipped rather than dismissed.
	 */
	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}
}
