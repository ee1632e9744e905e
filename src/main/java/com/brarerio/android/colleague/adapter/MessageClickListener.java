/*
 * Forwards a tap on a message row's action layout to the adapter's MessageActionListener with the
 * row position captured at bind.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener {

	final MessageBoardAdapter adapter;
	private final int position;

	MessageClickListener(MessageBoardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(position);
	}
}
