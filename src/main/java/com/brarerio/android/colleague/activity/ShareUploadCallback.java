/*
 * Continues a submission after the header picture upload. Unless the progress dialog was
 * cancelled, the returned "urls" string becomes picUrl and the activity submits. Cancellation or
 * failure dismisses the dialog and re-enables submit.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ShareUploadCallback implements DataCallback {
	final ShareSubmitClickListener parent;

	ShareUploadCallback(ShareSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object rst) {
		if (!DialogUtil.isCanceled(parent.share)) {
			JSONObject json = (JSONObject) rst;
			try {
				// A reply without "urls" is passed to onFailure, which shows the upload-failed
				// toast.
				parent.share.picUrl = json.getString("urls");
				parent.share.onSubmitClicked();
			} catch (JSONException e) {
				e.printStackTrace();
				onFailure(e);
			}
		} else {
			DialogUtil.dismissProgressDialog();
			parent.share.submitView
					.setClickable(true);
		}
	}

	@Override
	public void onFailure(Object rst) {
		DialogUtil.dismissProgressDialog();
		parent.share.submitView
				.setClickable(true);
		Toast.makeText(parent.share, "资讯图片上传失败",
				Toast.LENGTH_SHORT).show();
	}
}
