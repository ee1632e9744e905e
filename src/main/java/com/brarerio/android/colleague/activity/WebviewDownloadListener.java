package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the plain web view to the system (browser or download app).
 */
class WebviewDownloadListener implements DownloadListener {
	final ActivityWebview activity;

	WebviewDownloadListener(ActivityWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// startActivity throws when no app handles the URL; the link is then dropped with only a
		// stack trace.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
