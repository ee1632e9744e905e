/*
 * Web view client that loads each requested url in the same view and returns true, so links open
 * inside the activity instead of another app.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebviewUrlClient extends WebViewClient {

    final ActivityWebview activity;

    WebviewUrlClient(ActivityWebview activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
