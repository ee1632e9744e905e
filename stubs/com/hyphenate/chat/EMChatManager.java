// Stand-in for the Hyphenate chat SDK's chat manager: every account's conversations, in memory.
// What one account sends lands in the sender's and the receiver's (or each group member's) conversation.
package com.hyphenate.chat;

import com.hyphenate.chat.EMConversation.EMConversationType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
	// account -> (peer or group id -> conversation)
	private final Map<String, Map<String, EMConversation>> stores = new HashMap<String, Map<String, EMConversation>>();

	EMChatManager() {
	}

	/** Sends as the current user; image files count as uploaded at once. */
	public void sendMessage(EMMessage message) {
		String me = EMClient.getInstance().getCurrentUser();
		if (me == null || message.to == null)
			return;
		message.from = me;
		if (message.getBody() instanceof EMCmdMessageBody)
			return; // CMD messages are not kept in conversations
		if (message.getBody() instanceof EMImageMessageBody)
			((EMImageMessageBody) message.getBody()).uploaded();
		synchronized (this) {
			if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				conversation(me, message.to, EMConversationType.GroupChat).append(message, false);
				EMGroup group = EMClient.getInstance().groupManager().getGroup(message.to);
				if (group == null)
					return;
				for (String member : group.getMembers()) {
					if (!member.equals(me))
						conversation(member, message.to, EMConversationType.GroupChat).append(message, true);
				}
			} else {
				conversation(me, message.to, EMConversationType.Chat).append(message, false);
				if (!message.to.equals(me) && EMClient.getInstance().accountExists(message.to))
					conversation(message.to, me, EMConversationType.Chat).append(message, true);
			}
		}
	}

	/** The current user's conversation with a user or group, or null when there is none. */
	public synchronized EMConversation getConversation(String id) {
		Map<String, EMConversation> store = stores.get(EMClient.getInstance().getCurrentUser());
		return store == null ? null : store.get(id);
	}

	/** Files stay where they are; nothing to download. */
	public void downloadAttachment(EMMessage message) {
	}

	public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
		Map<String, EMConversation> store = stores.get(EMClient.getInstance().getCurrentUser());
		return store != null && store.remove(id) != null;
	}

	/** Everything is in memory already. */
	public void loadAllConversations() {
	}

	/** A copy of the current user's conversations by id. */
	public synchronized Map<String, EMConversation> getAllConversations() {
		Map<String, EMConversation> store = stores.get(EMClient.getInstance().getCurrentUser());
		return store == null ? new LinkedHashMap<String, EMConversation>()
				: new LinkedHashMap<String, EMConversation>(store);
	}

	private EMConversation conversation(String owner, String id, EMConversationType type) {
		Map<String, EMConversation> store = stores.get(owner);
		if (store == null) {
			store = new LinkedHashMap<String, EMConversation>();
			stores.put(owner, store);
		}
		EMConversation conversation = store.get(id);
		if (conversation == null) {
			conversation = new EMConversation(id, type);
			store.put(id, conversation);
		}
		return conversation;
	}
}
