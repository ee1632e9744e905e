/*
 * Holds the views of one conversation row. UserInfoCallback fills the nick and avatar views once
 * the peer's user info arrives.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ConversationViewHolder {
    TextView timeView;
    TextView lastMsgView;
    TextView nickView;
    TextView unreadView;
    ImageView avatarView;
    RelativeLayout itemLayout;
    final ConversationAdapter owner;

    ConversationViewHolder(ConversationAdapter owner) {
        this.owner = owner;
    }
}
