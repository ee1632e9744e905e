/*
 * Turns the download thread's message codes into UI actions on the activity: code 1 sets the
 * progress bar to the percentage in arg1, code 2 fills the bar, shows a toast and starts
 * installation, and code 3 shows a toast and closes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler for processing download progress messages and triggering APK installation.
 */
class DownloadHandler extends Handler {
	/**
	 * Target activity whose progressBar, installApk and finish are driven by the messages below.
	 */
	final ActivityColleagueUpdataVersion activity;

	DownloadHandler(ActivityColleagueUpdataVersion activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int progress = msg.arg1;
			activity.progressBar.setProgress(progress);
			break;
		case 2:
			activity.progressBar.setProgress(100);
			Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
			activity.installApk();
			break;
		case 3:
			Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		}
	}
}
