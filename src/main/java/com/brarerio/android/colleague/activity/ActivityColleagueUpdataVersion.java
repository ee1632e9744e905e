/*
 * Shows a download progress bar with a 0–100 range, starts a background download when the intent
 * carries a "url", and later passes an APK at a fixed storage path to the system installer before
 * closing. The handler is created before the thread starts, so it already exists when the thread
 * reports through it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;

import com.brarerio.android.colleague.R;

import java.io.File;

/**
 * Downloads the new APK (extra "url") with a progress bar (DownloadThread reports through
 * DownloadHandler), then offers it for installation.
 */
public class ActivityColleagueUpdataVersion extends BaseActivity {

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_dialog_version);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setMax(100);
		handler = new DownloadHandler(this);
		String url = getIntent().getStringExtra("url");
		// Without a "url" extra no download starts, and the screen only shows the empty bar.
		if (url != null) {
			new DownloadThread(this, url).start();
		}
	}

	void installApk() {
		// The install always reads this fixed directory and file name, so the downloaded package
		// has to be saved there to be found.
		File apk = new File(Environment.getExternalStorageDirectory() + "/exampleDown/", "同事宝.apk");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This MIME type routes the view intent to the package installer.
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}
}
