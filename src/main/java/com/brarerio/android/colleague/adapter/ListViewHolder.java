/*
 * Holds the text, image and layout views of one chat list row so ChatAdapter code can set them
 * directly.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ListViewHolder {
    TextView titleView;
    TextView contentView;
    TextView timeView;
    ImageView avatarView;
    ImageView imageView;
    ImageView voiceIcon;
    RelativeLayout itemLayout;
    final ChatAdapter owner;

    ListViewHolder(ChatAdapter owner) {
        this.owner = owner;
    }
}
