/*
 * ResultCallback that, whatever result it receives, asks ShareListAdapter to cancel the like on
 * the captured post. It passes along the row holder captured with it.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.ResultCallback;

class ShareLoadCallback implements ResultCallback {
	
	private final ShareModel shareModel;
	private final ShareViewHolder holder;
	final ShareListAdapter adapter;
	
	ShareLoadCallback(ShareListAdapter adapter,
			ShareModel shareModel, ShareViewHolder holder) {
		this.adapter = adapter;
		this.shareModel = shareModel;
		this.holder = holder;
	}

	public void onResult(Object obj) {
		adapter.cancelLike(shareModel, holder);
	}
}
