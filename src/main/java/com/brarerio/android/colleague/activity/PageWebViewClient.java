/*
 * Ties WebFragment's UI to page-load events. Page start shows the WebView. Page finish schedules a
 * height update when fitHeight is set and hides the error layout. A load error swaps the WebView
 * for the error layout. Scale changes are copied into owner.scale, and navigation is kept inside
 * this WebView.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
	final WebFragment owner;

	//这句是构造方法
	PageWebViewClient(WebFragment webFragment) {
		owner = webFragment;
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		if (owner.fitHeight) {
			owner.handler5.postDelayed(owner.heightUpdater, 0);
		}
		if (owner.webView.getVisibility() == View.VISIBLE) {
			owner.errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		owner.webView.setVisibility(View.VISIBLE);
	}

	/**
	 * An error hides the WebView and shows the error layout.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.stopLoading();
		view.clearView();
		owner.webView.setVisibility(View.GONE);
		owner.errorLayout.setVisibility(View.VISIBLE);
	}

	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		owner.scale = newScale;
		super.onScaleChanged(view, oldScale, newScale);
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (owner.isHttpUrl(url)) {
			view.loadUrl(url);
		}
		return true;
	}


}
