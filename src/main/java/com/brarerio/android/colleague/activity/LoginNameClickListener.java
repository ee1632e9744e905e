/*
 * Copies the screen's loginName to the clipboard as plain text labelled "loginname" and confirms
 * with a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Login name on the job space: copies it.
 */
class LoginNameClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	LoginNameClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The new clip replaces whatever the clipboard held before.
		clipboard.setPrimaryClip(ClipData.newPlainText("loginname", activity.loginName));
		Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
	}
}
