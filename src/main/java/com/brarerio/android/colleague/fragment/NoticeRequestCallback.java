/*
 * Handles the result of the mark-read request sent by sendUpdateCount. Success marks the stored
 * notice id read in the list, and failure shows a long toast only when no network is available.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class NoticeRequestCallback implements DataCallback {

	final NoticeListFragment fragment;
	private final String noticeId;

	NoticeRequestCallback(NoticeListFragment fragment, String newid) {
		this.fragment = fragment;
		this.noticeId = newid;
	}

	@Override
	public void onSuccess(Object obj) {
		fragment.markReadById(noticeId);
	}

	@Override
	public void onFailure(Object obj) {
		if (!DialogUtil.isNetworkAvailable(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(),
					MyApplication.networkErrorMessage, Toast.LENGTH_LONG)
					.show();
		}
	}

}
