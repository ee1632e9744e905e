/*
 * Holds the five views of one reply row. ReplyAdapter.getView fills them and stores the holder as
 * the row view's tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Button;
import android.widget.TextView;

import com.brarerio.android.colleague.widget.CirclrImageView;

class ReplyViewHolder {
    CirclrImageView avatar;
    Button adoptButton;
    TextView content;
    TextView nickname;
    TextView time;
    final ActivityReplyDetail activity;

    ReplyViewHolder(ActivityReplyDetail activityReplyDetail) {
        this.activity = activityReplyDetail;
    }
}
