/*
 * Hands WebView download requests to the system by opening the URL with ACTION_VIEW. The MIME type
 * and other download details are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
	final WebFragment owner;
	WebDownloadListener(WebFragment webFragment) {
		owner = webFragment;
	}

	@Override
	public void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
		try {
			//交给系统打开下载链接
			Uri uri = Uri.parse(url);
			Intent _returnData = new Intent(Intent.ACTION_VIEW, uri);
			// If no app can handle the URL, the exception is caught and only logged.
			owner.startActivity(_returnData);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

}
