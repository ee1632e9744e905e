/*
 * View holder shared by CommentAdapter's comment and reply rows; only the reply layout fills
 * replyTo, so it is null for comment rows.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CommentHolder {
    final CommentAdapter adapter;

    CommentHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView avatar;
    TextView nickname;
    TextView createTime;
    TextView content;
    TextView likeCount;
    ImageView likeIcon;
    //回复内容
    TextView replyTo;
    View itemView;
    TextView deleteButton;
}
