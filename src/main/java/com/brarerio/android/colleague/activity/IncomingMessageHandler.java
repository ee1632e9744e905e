package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Runs on delivery of new messages and updates the open conversation if it exists locally.
 */
class IncomingMessageHandler implements Runnable {
	final ActivityColleagueConversation conversation;
	private final Object messages;

	IncomingMessageHandler(ActivityColleagueConversation activityColleagueConversation,
			Object receivedMessages) {
		this.conversation = activityColleagueConversation;
		this.messages = receivedMessages;
	}

	public void run() {
		// The payload is assumed to be a non-empty list of EMMessage; the first element decides
		// chat type and sender.
		List messages = (List) this.messages;
		Log.i("Tag123", "zhixingxinxiaoxi");
		String chatType;
		if (EMClient.getInstance().chatManager()
				.getConversation(this.conversation.chatUserId) != null) {
			// The chat type of the first message applies to the whole batch.
			chatType = ((EMMessage) messages.get(0)).getChatType().name();
			try {
				((EMMessage) messages.get(0)).getStringAttribute("userNick");
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
			if (chatType.equals("GroupChat")) {
				// Group updates need the last shown message as an anchor, so an empty group list
				// skips the update.
				if (this.conversation.groupMessages.size() == 0)
					return;
				EMClient.getInstance().chatManager()
						.getConversation(this.conversation.chatUserId).markAllMessagesAsRead();
				// A chat opened with no history has no conversation yet: take the one the first
				// message made.
				if (this.conversation.conversation == null)
					this.conversation.conversation = EMClient.getInstance().chatManager()
							.getConversation(this.conversation.chatUserId);
				// Loads one message from the database relative to the last message, then rebuilds
				// the list 600 ms later.
				this.conversation.conversation
						.loadMoreMsgFromDB(((EMMessage) this.conversation.groupMessages
								.get(-1 + this.conversation.groupMessages.size())).getMsgId(), 1);
				new Handler().postDelayed(new IncomingMessageRefreshTask(this), 600L);
			} else {
				EMClient.getInstance().chatManager()
						.getConversation(this.conversation.chatUserId).markAllMessagesAsRead();
				// One-to-one messages are appended only when the first one comes from the open
				// chat user, and then only those of the batch from that user; others are dropped
				// here, although all are marked read.
				if (((EMMessage) messages.get(0)).getFrom().equals(
						this.conversation.chatUserId)) {
					for (Object item : messages) {
						EMMessage message = (EMMessage) item;
						if (message.getFrom().equals(this.conversation.chatUserId)
								&& message.getChatType().name().equals("Chat"))
							this.conversation.messages.add(message);
					}
					this.conversation.messageAdapter.notifyDataSetChanged();
					((ListView) this.conversation.messageList
							.getRefreshableView()).setSelection(-1 + this.conversation.messages
							.size());
				}
			}
		}
	}
}
