/*
 * Shows a web page from the "url" extra in a WebView under a top bar, whose left button closes the
 * screen through WebviewCloseListener. The WebView fits wide pages to the screen, bypasses the
 * cache and enables JavaScript. Navigation goes to WebviewUrlClient and downloads go to
 * WebviewDownloadListener.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.TopBar;

public class ActivityWebview extends BaseActivity {

	private WebView webView;
	private TopBar topBar;

	private String url;

	/**
	 * url stays null when the intent, its extras or the key are missing.
	 */
	private void readUrl() {
		Intent i = getIntent();
		if (i!= null) {
			Bundle b = i.getExtras();
			if (b != null) {
				url = b.getString("url");
			}
		}
	}

	private void initViews() {
		topBar = (TopBar)findViewById(R.id.topbar);
		topBar.resetViews();
		topBar.getBackgroundRL().setBackgroundResource(R.drawable.action_bar_bg);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(R.drawable.icon_go_back_btn);
		topBar.getBtnLeft().setOnClickListener(new WebviewCloseListener(this));
		webView = (WebView)findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl(url);
		//支持js
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebviewUrlClient(this));
		webView.setDownloadListener(new WebviewDownloadListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_webview);
		readUrl();
		initViews();
	}

}
