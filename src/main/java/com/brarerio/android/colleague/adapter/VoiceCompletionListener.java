/*
 * When voice playback ends it resets the play icon on the given image view. It uses
 * icon_chat_play_mine when mine is true and icon_chat_play otherwise.
 */
package com.brarerio.android.colleague.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatAdapter owner;
    private ImageView imageView;
    private boolean mine;

    public VoiceCompletionListener(ChatAdapter owner, ImageView imageView, boolean mine) {
        this.owner = owner;
        this.imageView = imageView;
        this.mine = mine;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mine) {
            imageView.setImageResource(R.drawable.icon_chat_play_mine);
        } else {
            imageView.setImageResource(R.drawable.icon_chat_play);
        }
    }
}
