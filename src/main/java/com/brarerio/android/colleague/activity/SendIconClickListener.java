package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;

/**
 * Send icon of a detail page's mail dialog: mails one's resume to the item's HR address, when it
 * has one.
 */
class SendIconClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;
	final ImageView sendView;

	SendIconClickListener(ActivityDetailBase activity, ImageView sendView) {
		this.activity = activity;
		this.sendView = sendView;
	}

	@Override
	public void onClick(View v) {
		// Without an address there is no progress dialog and nothing is sent.
		if (activity.hrEmail == null || activity.hrEmail.isEmpty()) {
			Toast.makeText(activity, "该资讯未提供HR邮箱", Toast.LENGTH_SHORT).show();
			return;
		}
		DialogUtils.showProgress(activity, "发送中...");
		// hrCallback has to dismiss the progress dialog shown above.
		activity.presenter.sendResume(activity.hrEmail, activity.hrCallback);
	}
}
