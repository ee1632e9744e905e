/*
 * Routes a click to ActivityJBCreateShare.handleBack, which keeps the back-navigation logic in the
 * activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareActionClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareActionClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		share.handleBack();
	}
}
