package com.brarerio.android.colleague.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.util.DialogUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;

/**
 * Version check: the latest version name and its APK address are the online config parameters
 * "version" and "apkurl". A newer version asks to download (ApkDownloadThread, progress dialog),
 * then installs; otherwise the message given at construction is shown.
 */
class VersionUpdater {
	final Context context;
	private final String message;
	ProgressDialog progressDialog;
	private String apkUrl;
	/**
	 * Bound to the main looper, so postUpdate can be called from the download thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	VersionUpdater(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	void checkVersion() {
		// Loading is dismissed first, since the check ends in a dialog, a toast or nothing.
		DialogUtil.dismissLoading();
		String latest = OnlineConfigAgent.getInstance().getConfigParams(context, "version");
		String url = OnlineConfigAgent.getInstance().getConfigParams(context, "apkurl");
		String current = MyApplication.getInstance().getVersionName();
		// Any version name differing from the current one triggers the offer; a missing or empty
		// version or URL means no offer.
		if (latest != null && latest.length() > 0 && url != null && url.length() > 0
				&& !latest.equals(current)) {
			// Kept for startDownload, which reads it later.
			apkUrl = url;
			DialogUtil.showConfirmDialog(context, "发现新版本", "最新版本 " + latest + "，是否更新？",
					false, true, "立即更新", "以后再说", new UpdateConfirmCallback(this, url),
					new LinkOpenCallback(this, url));
		} else if (message != null) {
			// With a null message an up-to-date check shows nothing.
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	void startDownload() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		// Not cancelable, so the dialog stays until closed in code.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new ApkDownloadThread(this, apkUrl).start();
	}

	/** Called by the download thread when the file is written. */
	void postUpdate() {
		// The download thread must not touch the UI; the task runs on the main thread.
		handler.post(new DownloadCancelTask(this));
	}

	void installApk() {
		// This path must match where ApkDownloadThread writes the file.
		File apk = new File(Environment.getExternalStorageDirectory() + "/exampleDown/", "同事宝.apk");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// NEW_TASK lets the install start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
