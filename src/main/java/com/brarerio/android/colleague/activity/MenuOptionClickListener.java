package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Share item of the detail page's short menu: closes the menu and opens the share panel.
 */
class MenuOptionClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	MenuOptionClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The short menu is dismissed first, so the share panel does not open on top of it.
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		activity.onShareClick();
	}
}
