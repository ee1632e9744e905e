/*
 * OnPostTouchListener for a share post. Any touch event it receives, whatever its action, opens
 * the captured post's detail through ShareListAdapter.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.widget.OnPostTouchListener;

class ShareTouchListener implements OnPostTouchListener {

	private final ShareModel shareModel;
	final ShareListAdapter adapter;

	ShareTouchListener(ShareListAdapter adapter,
			ShareModel shareModel) {
		this.adapter = adapter;
		this.shareModel = shareModel;
	}

	@Override
	public void onEvent(MotionEvent event) {
		adapter.openShareDetail(shareModel);
	}
}
