package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.activity.RedPointManager;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Passes the chat messages that reach the logged-in user on to the open chat ("acConversation")
 * and the conversation list ("acMessageNewMsg").
 */
class ChatMessageListener implements EMMessageListener
{
	/**
	 * The open chat is told before the conversation list, and both receive the same message list.
	 */
	@Override
	public void onMessageReceived(List<EMMessage> messages)
	{
		RedPointManager.getInstance().notifyListener("acConversation", messages);
		RedPointManager.getInstance().notifyListener("acMessageNewMsg", messages);
	}
}
