/*
 * AsyncTask used for peer voice rows: in the background it downloads the message's attachment
 * through the Hyphenate chat manager, and then on the UI thread it plays the body's local path
 * with ChatAdapter.playVoice. It reaches the adapter through the VoiceDownloadClickListener2 that
 * created it.
 */
package com.brarerio.android.colleague.adapter;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

class VoiceDownloadTask2 extends AsyncTask<Void, Void, Void> {
    final VoiceDownloadClickListener2 owner;
    private final EMMessage message;
    private final ListViewHolder holder;
    private final int position;

    VoiceDownloadTask2(VoiceDownloadClickListener2 voiceClick, EMMessage emMsg, ListViewHolder viewHolder, int position) {
        this.owner = voiceClick;
        this.message = emMsg;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... param) {
        // Runs on a background thread; no result is passed on, so playback uses whatever local
        // path the body reports afterwards.
        EMClient.getInstance().chatManager().downloadAttachment(this.message);
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Plays as a received clip, fromSelf false, on the holder's current voiceIcon.
        owner.owner.playVoice(this.holder.voiceIcon, ((EMVoiceMessageBody) this.message
                .getBody()).getLocalUrl(), false,
                position);
    }
}
