/*
 * Reflects load progress in WebFragment's progress bar and schedules a height recheck on every
 * progress update when fitHeight is set. It passes each received page title to
 * ActivityMainInfoDetailAll.setShareText.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	final WebFragment owner;
	ProgressWebChromeClient(WebFragment webFragment) {
		owner = webFragment;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (owner.progressBar != null) {
			// At 100 the bar is hidden; nothing here makes it visible again for a later load.
			if (progress == 100) {
				owner.progressBar.setVisibility(View.GONE);
			} else {
				owner.progressBar.setProgress(progress);
			}
		}
		super.onProgressChanged(view, progress);
		if (owner.fitHeight) {
			owner.handler5.postDelayed(owner.heightUpdater, 0);
		}
	}

	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		ActivityMainInfoDetailAll.setShareText(title);
	}
}
