// Stand-in for the Hyphenate chat SDK's chat manager: every account's conversations, in memory.
// What one account sends lands in the sender's and the receiver's (or each group member's) conversation,
// and reaches the message listeners added under the receiving account once that account is the one
// logged in (as on the receiver's device).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMConversation.EMConversationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	// account -> (peer or group id -> conversation)
	private final Map<String, Map<String, EMConversation>> stores = new HashMap<String, Map<String, EMConversation>>();
	// account -> its message listeners, and the messages it has not been told of yet
	private final Map<String, List<EMMessageListener>> listeners = new HashMap<String, List<EMMessageListener>>();
	private final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();

	EMChatManager() {
	}

	/** Sends as the current user; image files count as uploaded at once. */
	public void sendMessage(EMMessage message) {
		String me = EMClient.getInstance().getCurrentUser();
		if (me == null || message.to == null)
			return;
		message.from = me;
		// Here CMD messages reach no one, unlike the SDK, which hands them to the receiver's
		// onCmdMessageReceived.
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
						receive(member, conversation(member, message.to, EMConversationType.GroupChat), message);
				}
			} else {
				conversation(me, message.to, EMConversationType.Chat).append(message, false);
				if (!message.to.equals(me) && EMClient.getInstance().accountExists(message.to))
					receive(message.to, conversation(message.to, me, EMConversationType.Chat), message);
			}
		}
	}

	/** Adds a listener for the messages that reach the logged-in account. */
	public synchronized void addMessageListener(EMMessageListener listener) {
		String me = EMClient.getInstance().getCurrentUser();
		if (me == null)
			return;
		if (!listeners.containsKey(me))
			listeners.put(me, new ArrayList<EMMessageListener>());
		if (!listeners.get(me).contains(listener))
			listeners.get(me).add(listener);
	}

	private void receive(String account, EMConversation conversation, EMMessage message) {
		conversation.append(message, true);
		if (!undelivered.containsKey(account))
			undelivered.put(account, new ArrayList<EMMessage>());
		undelivered.get(account).add(message);
		deliver(account);
	}

	/** Tells the account's listeners of what reached it, when it is the one logged in. */
	void deliver(String account) {
		List<EMMessage> messages;
		List<EMMessageListener> told;
		synchronized (this) {
			messages = undelivered.get(account);
			told = listeners.get(account);
			if (!account.equals(EMClient.getInstance().getCurrentUser()) || messages == null || told == null)
				return;
			undelivered.remove(account);
			told = new ArrayList<EMMessageListener>(told);
		}
		for (EMMessageListener listener : told)
			listener.onMessageReceived(Collections.unmodifiableList(messages));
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
		// deleteMessages is ignored here, unlike the SDK, where it decides whether the stored
		// messages are deleted too.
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
