/*
 * Caches one FriendListAdapter row's views; deleteIcon holds the fl_iv_arrow view, which the
 * adapter wires to open a conversation.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendViewHolder {

	final FriendListAdapter owner;
	ImageView avatar;
	TextView nameText;
	TextView descText;
	LinearLayout contentLayout;
	RelativeLayout markLayout;
	ImageView unreadIcon;
	LinearLayout backgroundLayout;

	ImageView deleteIcon;

	FriendViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
