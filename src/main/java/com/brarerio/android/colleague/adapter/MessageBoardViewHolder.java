/*
 * Caches one MessageBoardAdapter row's views: author and message texts, the avatar, the nested
 * reply list with its layout and divider, and the action layout that takes row taps and long
 * presses.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.widget.CirclrImageView;
import com.brarerio.android.colleague.widget.MyListView;

class MessageBoardViewHolder {

	final MessageBoardAdapter owner;
	CirclrImageView avatar;
	TextView nameText;
	TextView messageText;
	TextView projectText;
	TextView positionText;
	TextView timeText;

	MyListView repliesList;
	LinearLayout replyLayout;

	LinearLayout actionLayout;
	View divider;

	MessageBoardViewHolder(MessageBoardAdapter owner) {
		this.owner = owner;
	}
}
