/*
 * First step of the delete chain: a long press on a notice row opens a cancelable confirm dialog.
 * Its confirm action is a DeleteConfirmCallback bound to the same notice and row position.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteLongClickListener implements View.OnLongClickListener {

	private final NotifyModel notifyModel;
	private final int position;
    final NotifyAdapter adapter;


	DeleteLongClickListener(NotifyAdapter adapter, NotifyModel noticesModel, int position) {
		this.adapter = adapter;
		this.notifyModel = noticesModel;
		this.position = position;

	}

	@Override
	public boolean onLongClick(View paramView) {
		// Null is passed as the last callback, so only the confirm button has a handler here.
		DialogUtil.showConfirmDialog(adapter.activity, null, "确认删除？", true, true, "确定", "取消", new DeleteConfirmCallback(this, notifyModel, position),
				null);
		// Returning true consumes the long press, so no normal click fires after it.
		return true;
	}

}
