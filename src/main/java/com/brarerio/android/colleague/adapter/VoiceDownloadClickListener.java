/*
 * Click handler for the voice rows of other group members: each click starts a new
 * VoiceDownloadTask that fetches the attachment and then plays it through the owning ChatAdapter.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.hyphenate.chat.EMMessage;

class VoiceDownloadClickListener implements View.OnClickListener {


    final ChatAdapter owner;
    private final EMMessage message;
    private final ListViewHolder holder;
    private final int position;

    VoiceDownloadClickListener(ChatAdapter jsonArrayAdapter, EMMessage emMsg, ListViewHolder listViewHolder, int position) {
        this.owner = jsonArrayAdapter;
        this.message = emMsg;
        this.holder = listViewHolder;
        this.position = position;
    }

    /**
     * An AsyncTask instance can be executed only once, so each click creates a new one.
     */
    @Override
    public void onClick(View view) {
        // 下载完成后再播放语音
        new VoiceDownloadTask(this, message, holder, position).execute();
    }

}
