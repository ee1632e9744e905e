/*
 * Second callback of the mode-2 confirm dialog; it does nothing, leaving the mode, pictures and
 * options unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareStateNoopCallback implements ResultCallback {
	final ShareStateClickListener parent;

	ShareStateNoopCallback(ShareStateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
	}
}
