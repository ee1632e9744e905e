/*
 * Second step of the long-press delete chain. Once the confirm dialog reports a result, it sends a
 * hide request for the chosen notice and hands the row position on to DeleteResponseCallback,
 * which handles the reply.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteConfirmCallback implements ResultCallback {

	private final NotifyModel notifyModel;
	private final int position;
    final DeleteLongClickListener parent;

	DeleteConfirmCallback(DeleteLongClickListener parent, NotifyModel noticesModel, int position) {
		this.parent = parent;
		this.notifyModel = noticesModel;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		// The result object is never read, so any call counts as a confirmation. The loading
		// dialog shown below is dismissed by DeleteResponseCallback on both success and failure.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("newid", notifyModel.getNewid());
		DialogUtil.showLoading((Context) parent.adapter.activity);
		ColleagueApi.getInstance().hideNoticesNews(params, new DeleteResponseCallback(DeleteConfirmCallback.this, position));
	}

}
