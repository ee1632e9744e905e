/*
 * View holder for a comment row, keeping its avatar, name, content, time, reply and like views
 * together.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentItemHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	TextView replyView;
	ImageView likeView;
	final ActivityComment activity;

	CommentItemHolder(ActivityComment activity) {
		this.activity = activity;
	}
}
