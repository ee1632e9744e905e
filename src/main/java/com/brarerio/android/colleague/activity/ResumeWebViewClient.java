package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows ResumeFragment's progressBar when a page starts loading and hides it when the page
 * finishes, so the bar is visible only during a load. The default WebViewClient handling still
 * runs each time.
 */
class ResumeWebViewClient extends WebViewClient {
	final ResumeFragment fragment;
	ResumeWebViewClient(ResumeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
}
