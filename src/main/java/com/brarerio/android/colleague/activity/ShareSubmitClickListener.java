/*
 * Validates a share submission by its type and then starts it. Types 1, 4 and 5 need a picture:
 * either the header file is uploaded and ShareUploadCallback continues, or type 5 reuses an
 * existing URL. Other types submit directly, and type 3 only with 30 or more characters of
 * content.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import java.io.File;

class ShareSubmitClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareSubmitClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		if (share.isFinishing()) {
			return;
		}

		if (share.type == 1 || share.type == 4
				|| share.type == 5) {
			if ((share.bitmap != null && share.headerTempFile != null)
					|| share.type == 4) {
				// Submit is disabled before the upload so a second tap cannot start another one;
				// the callback re-enables it on cancel or failure.
				share.submitView.setClickable(false);
				DialogUtil.showProgressDialog(share);
				File[] files = { share.headerTempFile };
				ColleagueApi.getInstance().uploadFiles(files, null, "01",
						new ShareUploadCallback(this));
			} else if (share.type == 5) {
				if (!"".equals(share.firstPicUrl)) {
					DialogUtil.showProgressDialog(share);
					// Keeps only the first URL of a list joined by "," or "!@", checking the comma
					// first; for example, "a.jpg,b.jpg" becomes "a.jpg".
					if(share.picUrls.contains(",")){
						 share.picUrls = share.picUrls.split(",")[0];
					}
					else if(share.picUrls.contains("!@")){
						 share.picUrls = share.picUrls.split("!@")[0];
					}
					share.picUrl = share.picUrls;
					share.onSubmitClicked();
				} else {
					Toast.makeText(share, "请上传资讯图片",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(share, "请上传资讯图片", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			if (share.type == 3
					&& (share.contentEdit.getText() == null || share.contentEdit
							.getText().length() < 30)) {
				ToastUtil.showToast(share, "日志内容不得少于30字");
				return;
			}
			share.submitView.setClickable(false);
			DialogUtil.showProgressDialog(share);
			share.onSubmitClicked();
		}
	}
}
