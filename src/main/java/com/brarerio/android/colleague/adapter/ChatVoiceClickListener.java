/*
 * Click handler for the user's own voice rows: it plays the captured voice URL at once, with no
 * download step, through ChatAdapter.playVoice with fromSelf true, so the right-side animation is
 * used.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class ChatVoiceClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    private final ListViewHolder holder;
    private final String voiceUrl;
    private final int position;

    ChatVoiceClickListener(ChatAdapter jsonArrayAdapter, ListViewHolder viewHolder, String voiceUrl, int position) {
        this.owner = jsonArrayAdapter;
        this.holder = viewHolder;
        this.voiceUrl = voiceUrl;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.playVoice(this.holder.voiceIcon, this.voiceUrl, true,
                position);
    }
}
