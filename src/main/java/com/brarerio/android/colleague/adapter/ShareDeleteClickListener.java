/*
 * First step of deleting a share post. A tap shows a dialog asking to confirm the deletion, over
 * the adapter's activity. The dialog gets a ShareDeleteConfirmCallback that carries the post and
 * its row position, and null for its second callback.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareDeleteClickListener implements View.OnClickListener
{
	private final ShareModel shareModel;
	private final int position;
	final ShareListAdapter adapter;

	ShareDeleteClickListener(ShareListAdapter adapter,
			ShareModel shareModel, int position) {
		this.adapter = adapter;
		this.shareModel = shareModel;
		this.position = position;
	}

	public void onClick(View view) {
		DialogUtil.showDialog(adapter.activity, null, "确认删除？", true, true, "确定", "取消",
				new ShareDeleteConfirmCallback(this, shareModel, position), null);
	}
}
