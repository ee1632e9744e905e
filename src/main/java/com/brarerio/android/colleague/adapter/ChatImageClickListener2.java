/*
 * Click handler for peer image rows; like ChatImageClickListener, it passes the captured remote
 * URL to ChatAdapter.openImage.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class ChatImageClickListener2 implements View.OnClickListener {
    final ChatAdapter owner;
    private final String url;

    ChatImageClickListener2(ChatAdapter jsonArrayAdapter, String remoteUrl) {
        this.owner = jsonArrayAdapter;
        this.url = remoteUrl;
    }

    @Override
    public void onClick(View view) {
        owner.openImage(url);
    }
}
