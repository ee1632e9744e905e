/*
 * Copies each page title the WebView reports into the activity's titleEdit, with surrounding
 * whitespace trimmed. The title must be non-null, because trim is called on it.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShareWebChromeClient extends WebChromeClient {
    final ActivityJBCreateShare activity;

    ShareWebChromeClient(ActivityJBCreateShare activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.activity.titleEdit.setText(title.trim());
    }
}
