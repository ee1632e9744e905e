/*
 * AsyncTask that downloads a voice message's attachment through the Hyphenate chat manager on a
 * background thread. Then, on the UI thread, it hands the body's local path to
 * ChatAdapter.playVoice as a received clip. It reaches the adapter through the click listener that
 * created it.
 */
package com.brarerio.android.colleague.adapter;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

class VoiceDownloadTask extends AsyncTask<Void, Void, Void> {
    final VoiceDownloadClickListener owner;
    private final EMMessage message;
    private final ListViewHolder holder;
    private final int position;

    VoiceDownloadTask(VoiceDownloadClickListener voiceClick, EMMessage emMsg, ListViewHolder viewHolder, int position) {
        this.owner = voiceClick;
        this.message = emMsg;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... param) {
        // Runs off the UI thread and returns nothing, so onPostExecute plays whatever local path
        // the body holds afterwards.
        EMClient.getInstance().chatManager().downloadAttachment(this.message);
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // fromSelf false selects the left-side animation; the icon animated is the holder's
        // voiceIcon at this moment.
        owner.owner.playVoice(this.holder.voiceIcon, ((EMVoiceMessageBody) this.message
                .getBody()).getLocalUrl(), false,
                position);
    }
}
