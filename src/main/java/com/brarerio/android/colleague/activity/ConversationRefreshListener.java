/*
 * Handles pull-to-refresh at the top of the conversation list by loading older messages from the
 * local store. It picks the group or one-to-one message list by chat type, then lets a delayed
 * task rebuild that list from the conversation.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;

class ConversationRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityColleagueConversation conversation;

	ConversationRefreshListener(ActivityColleagueConversation activityColleagueConversation) {
		this.conversation = activityColleagueConversation;
	}

	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		this.conversation.hideKeyboard();
		try {
			// Load 20 older messages when pulled at the top of the list
			if ("groupChat".equals(this.conversation.chatType)) {
				// The anchor is the oldest message shown, at index 0, so loading continues before
				// it. An empty list, or one not scrolled to the top, just ends the refresh.
				if ((this.conversation.messageList.getFirstVisiblePosition() == 0)
						&& (this.conversation.groupMessages.size() > 0)) {
					this.conversation.conversation
							.loadMoreMsgFromDB(((EMMessage) this.conversation.groupMessages
									.get(0)).getMsgId(), 20);
					new Handler().postDelayed(new GroupMessageRefreshTask(this), 600L);
				} else {
					this.conversation.messageList.onRefreshComplete();
				}
			} else if ((this.conversation.messageList.getFirstVisiblePosition() == 0)
					&& (this.conversation.messages.size() > 0)) {
				this.conversation.conversation
						.loadMoreMsgFromDB(((EMMessage) this.conversation.messages
								.get(0)).getMsgId(), 20);
				new Handler().postDelayed(new MessageRefreshTask(this), 600L);
			} else {
				this.conversation.messageList.onRefreshComplete();
			}
			return;
		} catch (Exception e) {
		}
	}
}
