/*
 * Second callback of the mode-1 confirm dialog; it does nothing, so the mode and the fields stay
 * as they were.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareStateIgnoreCallback implements ResultCallback {
	final ShareStateClickListener parent;

	ShareStateIgnoreCallback(ShareStateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
	}
}
