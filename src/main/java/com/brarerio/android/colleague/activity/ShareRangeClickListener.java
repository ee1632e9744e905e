/*
 * Opens ActivityShareRange with the current range under "range" and waits for a result under
 * request code 66, which differs from the 100 used by the picture screens.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShareRangeClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareRangeClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(share, ActivityShareRange.class);
		intent.putExtra("range", share.range);
		share.startActivityForResult(intent, 66);
	}
}
