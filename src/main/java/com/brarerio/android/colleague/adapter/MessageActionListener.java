/*
 * Receives taps and long presses on a message-board row, identified by list position.
 */
package com.brarerio.android.colleague.adapter;

public interface MessageActionListener {

	void onItemLongClick(int position);

	void onItemClick(int position);
}
