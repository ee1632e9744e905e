package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Favourite icon of the share detail: as its row.
 */
class ShareDetailIconClickListener implements View.OnClickListener {
	final ActivityShareDetail activity;

	ShareDetailIconClickListener(ActivityShareDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh row listener each click, so the icon behaves exactly like the row.
		new ShareDetailRowClickListener(activity).onClick(v);
	}
}
