// Stand-in for the Hyphenate chat SDK's EMMessage: one chat message with its body and attributes, in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
	static final int GENERAL_ERROR = 1;
	private static final AtomicLong SEQUENCE = new AtomicLong();

	public enum Type {
		CMD
	}

	public enum ChatType {
		Chat, GroupChat
	}

	private final String msgId = "msg" + SEQUENCE.incrementAndGet();
	private final long msgTime = System.currentTimeMillis();
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	private EMMessageBody body;
	private ChatType chatType = ChatType.Chat;
	String from;
	String to;

	private EMMessage(EMMessageBody body, String to) {
		this.body = body;
		this.to = to;
	}

	public static EMMessage createTxtSendMessage(String content, String to) {
		return new EMMessage(new EMTextMessageBody(content), to);
	}

	public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
		// sendOriginalImage is ignored and the given file is always kept, while the SDK compresses
		// the image unless it is true.
		return new EMMessage(new EMImageMessageBody(imagePath), to);
	}

	public static EMMessage createVoiceSendMessage(String filePath, int length, String to) {
		return new EMMessage(new EMVoiceMessageBody(filePath, length), to);
	}

	/** A message without body (a CMD message carries only its attributes). */
	public static EMMessage createSendMessage(Type type) {
		// The type argument is ignored, so the message records no type, unlike the SDK's message,
		// which keeps the given type.
		return new EMMessage(null, null);
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public synchronized void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public synchronized void setAttribute(String key, boolean value) {
		attributes.put(key, Boolean.valueOf(value));
	}

	public synchronized String getStringAttribute(String key) throws HyphenateException {
		Object value = attributes.get(key);
		if (!(value instanceof String))
			throw new HyphenateException(GENERAL_ERROR, "no string attribute " + key);
		return (String) value;
	}

	public String getFrom() {
		return from;
	}

	/** The other side for the current user: the receiver (or group) of own messages, else the sender. */
	public String getUserName() {
		String me = EMClient.getInstance().getCurrentUser();
		return from != null && from.equals(me) ? to : from;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public EMMessageBody getBody() {
		return body;
	}

	public void addBody(EMMessageBody body) {
		this.body = body;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
