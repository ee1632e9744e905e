/*
 * First callback of the mode-2 confirm dialog: it returns the share activity to mode 0, clears its
 * pictures and options, and empties the title field.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareStateResetCallback implements ResultCallback {
	final ShareStateClickListener parent;

	ShareStateResetCallback(ShareStateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.share.shareMode = 0;
		parent.share.clearPics();
		parent.share.resetOptions();
		parent.share.titleEdit.setText("");
	}
}
