/*
 * Click handler that asks the owning ChatAdapter to open the full image for the remote URL
 * captured when the row was bound.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class ChatImageClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    private final String url;

    ChatImageClickListener(ChatAdapter jsonArrayAdapter, String remoteUrl) {
        this.owner = jsonArrayAdapter;
        this.url = remoteUrl;
    }

    @Override
    public void onClick(View view) {
        owner.openImage(url);
    }
}
