/*
 * Sends the create-share screen's publish request once there is content. The request always
 * carries the school id and name, the typed text as summary and title, and sfrm "21", plus uid and
 * nick when a user is logged in. A link share (contentType 1) replaces the title and adds the url
 * and the link picker's file. Otherwise the first picture item whose file exists is attached.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;

/**
 * Publish text of the HR create-share screen: sends the text, the link (title, address, thumbnail)
 * or the first picture as a job-info share (board 21) of the school; a text share's title is its
 * text.
 */
class PublishClickListener implements View.OnClickListener {
	final ActivityJBCreateShareTeacher activity;

	PublishClickListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.hasContent()) {
			Toast.makeText(activity, "请输入分享内容", Toast.LENGTH_SHORT).show();
			return;
		}
		User user = UserManager.getInstance().getCurrentUser();
		RequestParams params = new RequestParams();
		if (user != null) {
			params.put("uid", user.uid + "");
			params.put("pname", user.nick);
		}
		params.put("schid", UserManager.getInstance().getSchoolId());
		params.put("school", UserManager.getInstance().getSchoolName());
		params.put("summary", activity.contentEdit.getText().toString());
		params.put("sfrm", "21");
		// Put here so that a link share can overwrite it with the typed link title below.
		params.put("title", activity.contentEdit.getText().toString());
		File image = null;
		if (activity.contentType == 1) {
			params.put("title", activity.titleEdit.getText().toString());
			params.put("url", activity.sharedUrl);
			image = activity.linkPicker.file;
		} else {
			for (ImageItem item : activity.items) {
				if (item.hasImage && item.path != null && new File(item.path).exists()) {
					image = new File(item.path);
					// Only this first picture is sent, even when more are chosen.
					break;
				}
			}
		}
		DialogUtils.showProgress(activity, "发布中...");
		UserManager.getInstance().publishShare(params, image, new ShareActivityCallback(activity));
	}
}
