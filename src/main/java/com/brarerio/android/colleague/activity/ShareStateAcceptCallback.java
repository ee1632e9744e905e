/*
 * First callback of the mode-1 confirm dialog: it switches the share activity to mode 2, resets
 * its options and empties the title field.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareStateAcceptCallback implements ResultCallback {
	final ShareStateClickListener parent;

	ShareStateAcceptCallback(ShareStateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.share.shareMode = 2;
		parent.share.resetOptions();
		parent.share.titleEdit.setText("");
	}
}
