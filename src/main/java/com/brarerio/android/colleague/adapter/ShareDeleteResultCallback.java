/*
 * Finishes a share deletion. Both paths dismiss the progress dialog first, then stop if the
 * adapter's activity is closed. Failure shows the error object's text in a toast. Success shows a
 * confirmation toast and removes the row at the captured position from items2.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareDeleteResultCallback implements DataCallback {
	private final int position;
	final ShareDeleteConfirmCallback confirmCallback;
	
	ShareDeleteResultCallback(ShareDeleteConfirmCallback confirmCallback,
			int position) {
		this.confirmCallback = confirmCallback;
		this.position = position;
	}

	public void onFailure(Object obj) {
		DialogUtil.dismissProgressDialog();
		// Dismissing before the closed check makes sure the dialog is closed even when no toast
		// can be shown.
		if (DialogUtil.isActivityClosed(confirmCallback.clickListener.adapter.activity))
			return;
		Toast.makeText(confirmCallback.clickListener.adapter.activity,
				obj.toString(), Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(Object obj) {
		DialogUtil.dismissProgressDialog();
		if (DialogUtil.isActivityClosed(confirmCallback.clickListener.adapter.activity)) {
			return;
		}

		Toast.makeText(confirmCallback.clickListener.adapter.activity, "删除成功",
				Toast.LENGTH_SHORT).show();
		
		this.confirmCallback.clickListener.adapter.items2.remove(position);
		this.confirmCallback.clickListener.adapter.notifyDataSetChanged();
	}
}
