/*
 * On click it passes the URL captured at bind time to the chat adapter's openImage method.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    private final String url;

    UrlClickListener(ChatAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        owner.openImage(url);
    }
}
