/*
 * Runs after IncomingMessageHandler loads the newest group message. It rebuilds the group message
 * list from all messages the conversation holds, refreshes the adapter and ends any
 * pull-to-refresh.
 */
package com.brarerio.android.colleague.activity;

class IncomingMessageRefreshTask implements Runnable {
	final IncomingMessageHandler handler;

	IncomingMessageRefreshTask(IncomingMessageHandler incomingMessageHandler) {
		this.handler = incomingMessageHandler;
	}

	public void run() {
		this.handler.conversation.groupMessages.clear();
		this.handler.conversation.groupMessages
				.addAll(this.handler.conversation.conversation.getAllMessages());
		this.handler.conversation.messageAdapter.notifyDataSetChanged();
		this.handler.conversation.messageList.onRefreshComplete();
	}
}
