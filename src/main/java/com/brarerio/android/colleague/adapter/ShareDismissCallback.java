/*
 * ResultCallback whose only action, when invoked, is to close the dialog shown through DialogUtil.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class ShareDismissCallback implements ResultCallback {
	
	final ShareListAdapter adapter;

	ShareDismissCallback(ShareListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onResult(Object result) {
		DialogUtil.dismissDialog();
	}
}
