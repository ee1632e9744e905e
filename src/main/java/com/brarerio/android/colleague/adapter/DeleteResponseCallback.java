/*
 * Last step of the delete chain. It handles the reply to the hide request, always dismissing the
 * loading dialog first, and touches the list only while the activity is still alive.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteResponseCallback implements DataCallback {
	private final int position;
    final DeleteConfirmCallback parent;

	DeleteResponseCallback(DeleteConfirmCallback parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissLoading();
		if (!DialogUtil.isContextDestroyed(parent.parent.adapter.activity)) {
			Toast.makeText(parent.parent.adapter.activity, "删除成功", Toast.LENGTH_SHORT).show();
			// Removal uses the row index captured at bind time, and notifyDataSetChanged then
			// redraws every row so later rows show their new positions.
			parent.parent.adapter.items.remove(position);
			parent.parent.adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissLoading();
		if (!DialogUtil.isContextDestroyed(parent.parent.adapter.activity)) {
			// The failure payload's toString text is shown as it is.
			Toast.makeText(parent.parent.adapter.activity, data.toString(), Toast.LENGTH_SHORT).show();
		}
	}

}
