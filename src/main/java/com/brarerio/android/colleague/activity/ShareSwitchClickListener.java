/*
 * Swaps the switch view for the title field when clicked, hiding the first and showing the second
 * so a title can be entered.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSwitchClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareSwitchClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		share.switchView.setVisibility(View.GONE);
		share.titleEdit.setVisibility(View.VISIBLE);
	}
}
