/*
 * Handles the reply to sendForwardRequest. On success it finds the share's row and calls
 * applyShareResult on the local path. pendingAction is 1 there, so the comment count goes up by
 * one and the comments string CommentSubmitCallback rewrote is stored. Failures are ignored.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ShareModel;

class ShareSendCallback implements DataCallback {
	
	final ShareListFragment f;
	
	private final ShareModel shareModel;
	
	ShareSendCallback(ShareListFragment s, ShareModel model){
		f = s;
		shareModel = model;
	}
	
	@Override
	public void onSuccess(Object response) {
		
		int position = f.indexOfNewid(shareModel.getNewid());
		
		// The local path ignores mark and keys off pendingAction instead.
		f.applyShareResult(position, 2, 0, 0, shareModel.getComments(), false, 1);
	}
	
	@Override
	public void onFailure(Object errorMsg) {}
}
