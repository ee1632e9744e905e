package com.brarerio.android.colleague.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the activity's webImageListener when each page finishes loading, and blocks navigation to
 * URLs containing one fixed marker string.
 */
class ShareWebViewClient extends WebViewClient {
    final ActivityJBCreateShare activity;

    ShareWebViewClient(ActivityJBCreateShare activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The default handling runs first, then the loaded view is passed on, so the listener
        // works on a finished page.
        this.activity.webImageListener.onPageLoaded(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels loading of any URL that contains snssdk141; every other URL falls
        // through to the default handling.
        return url.contains("snssdk141") ? true : super.shouldOverrideUrlLoading(view, url);
    }
}
