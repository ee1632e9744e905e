/*
 * Runs when the delete dialog is confirmed. It builds the request from the signed-in user's auth
 * id and the post's newid, then shows a progress dialog over the adapter's activity and calls
 * updateShareNews. ShareDeleteResultCallback later closes that dialog and updates the list.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class ShareDeleteConfirmCallback implements ResultCallback {
	private final ShareModel shareModel;
	private final int position;
	final ShareDeleteClickListener clickListener;

	ShareDeleteConfirmCallback(ShareDeleteClickListener clickListener,
			ShareModel shareModel, int position) {
		this.clickListener = clickListener;
		this.shareModel = shareModel;
		this.position = position;
	}

	public void onResult(Object result) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("authId", CurrentUserHolder.getInstance()
				.getCurrentUser().getAuthId());
		requestParams.put("newid", shareModel.getNewid());
		// The progress dialog is shown before the request starts, so the result callback always
		// has one to dismiss.
		DialogUtil.showProgressDialog((Context) clickListener.adapter.activity);
		if (CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("99")) {
		}
		ColleagueApi
				.getInstance()
				.updateShareNews(requestParams, true,
						new ShareDeleteResultCallback(this, position));
	}
}
