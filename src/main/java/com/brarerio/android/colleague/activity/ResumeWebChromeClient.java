package com.brarerio.android.colleague.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Copies page load progress (0 to 100, as WebChromeClient reports it) onto the owning
 * ResumeFragment's progressBar, then runs the default handling.
 */
class ResumeWebChromeClient extends WebChromeClient {
	final ResumeFragment fragment;
	ResumeWebChromeClient(ResumeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		fragment.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
