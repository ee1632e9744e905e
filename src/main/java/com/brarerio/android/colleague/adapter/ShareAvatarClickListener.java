/*
 * Click handler for a share post's avatar; a tap asks ShareListAdapter to open the detail of the
 * post captured when the listener was made.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareAvatarClickListener implements View.OnClickListener {
	
	private final ShareModel shareModel;
	final ShareListAdapter adapter;

	ShareAvatarClickListener(ShareListAdapter adapter,
			ShareModel shareModel) {
		this.adapter = adapter;
		this.shareModel = shareModel;
	}

	@Override
	public void onClick(View v) {
		adapter.openShareDetail(shareModel);
	}
}
