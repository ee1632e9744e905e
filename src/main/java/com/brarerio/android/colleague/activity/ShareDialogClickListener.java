/*
 * Shows the dialog that DialogUtil builds for the share activity on each click; DialogUtil alone
 * decides what the dialog contains.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.util.DialogUtil;

class ShareDialogClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareDialogClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.showDialog(share);
		}
}
