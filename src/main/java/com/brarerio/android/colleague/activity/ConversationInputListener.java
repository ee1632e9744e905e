/*
 * Receives a finished voice recording from the recorder view and sends it, by file path and
 * length, to the conversation's chatUserId.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.VoiceRecorderCallback;

class ConversationInputListener implements VoiceRecorderCallback {
	final ConversationTouchListener touchListener;

	ConversationInputListener(ConversationTouchListener conversationTouchListener) {
		this.touchListener = conversationTouchListener;
	}

	@Override
	public void onSend(String path, int length) {
		this.touchListener.conversation.sendVoiceMessage(path,
				length, this.touchListener.conversation.chatUserId);
	}
}
