/*
 * Ties the loading dialog to WebView navigation: each page start shows it for the activity, and
 * each page finish dismisses it. The client holds no state of its own; the dialog lives in
 * DialogUtil.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarerio.android.colleague.util.DialogUtil;

class Html5WebViewClient extends WebViewClient{
	
	final ActivityColleagueHtml5 activity;
	
	Html5WebViewClient(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		
		super.onPageFinished(view, url);
		DialogUtil.dismissLoading();
	}

	@Override
	public void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		
		super.onPageStarted(view, url, favicon);
		DialogUtil.showLoading(activity);
	}
}
