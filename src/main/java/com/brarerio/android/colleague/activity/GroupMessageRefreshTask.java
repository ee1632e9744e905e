/*
 * Runs after older group messages have been loaded. It replaces the group message list with all
 * messages the conversation now holds, refreshes the adapter and ends the pull-to-refresh.
 */
package com.brarerio.android.colleague.activity;

class GroupMessageRefreshTask implements Runnable {
	final ConversationRefreshListener listener;

	GroupMessageRefreshTask(ConversationRefreshListener conversationRefreshListener) {
		this.listener = conversationRefreshListener;
	}

	public void run() {
		this.listener.conversation.groupMessages.clear();
		this.listener.conversation.groupMessages
				.addAll(this.listener.conversation.conversation.getAllMessages());
		this.listener.conversation.messageAdapter.notifyDataSetChanged();
		this.listener.conversation.messageList.onRefreshComplete();
	}
}
