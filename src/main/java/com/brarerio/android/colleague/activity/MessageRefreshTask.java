/*
 * One-to-one counterpart of GroupMessageRefreshTask. After older messages load, it replaces the
 * message list with all the conversation holds, refreshes the adapter and ends the
 * pull-to-refresh.
 */
package com.brarerio.android.colleague.activity;

class MessageRefreshTask implements Runnable {
	final ConversationRefreshListener listener;

	MessageRefreshTask(ConversationRefreshListener conversationRefreshListener) {
		this.listener = conversationRefreshListener;
	}

	public void run() {
		this.listener.conversation.messages.clear();
		this.listener.conversation.messages
				.addAll(this.listener.conversation.conversation.getAllMessages());
		this.listener.conversation.messageAdapter.notifyDataSetChanged();
		this.listener.conversation.messageList.onRefreshComplete();
	}
}
