/*
 * Forwards a long press to the MessageActionListener by position and returns true, consuming the
 * press so no ordinary tap follows it.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {

	final MessageBoardAdapter adapter;
	private final int position;

	MessageLongClickListener(MessageBoardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.listener.onItemLongClick(position);
		return true;
	}
}
