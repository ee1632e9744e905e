/*
 * Holds the two text views of one message-board row for MessageBoardAdapter2 to reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class MessageViewHolder {
	TextView nameText;
	TextView messageText;
	final MessageBoardAdapter2 owner;
	
	MessageViewHolder(MessageBoardAdapter2 owner) {
		this.owner = owner;
	}
}
