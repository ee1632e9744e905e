package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Last item of the job space's menu for another user: closes the menu.
 */
class PopupDismissListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	PopupDismissListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	/**
	 * Does only what the cancel item does; a missing popup is skipped.
	 */
	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}
}
