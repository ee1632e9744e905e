/*
 * Opens the chat screen for a one-to-one conversation row. On click it marks every message in the
 * conversation as read. It then starts ActivityColleagueConversation with the conversation id, the
 * contact's name and avatar URL from the given user info, the unread count and the type "chat".
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;

class ConversationOpenClickListener implements View.OnClickListener {
    final ConversationAdapter owner;
    private final EMConversation conversation;
    private final ColleagueSpaceUserInfo info;

    ConversationOpenClickListener(ConversationAdapter owner, EMConversation conversation, ColleagueSpaceUserInfo info) {
        this.owner = owner;
        this.conversation = conversation;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The conversation id is sent as the peer's "userid" extra.
        String id = conversation.conversationId();
        // The unread count is read before the read mark is set, so unReadNum keeps the real
        // count.
        int unReadNum = conversation.getUnreadMsgCount();
        conversation.markAllMessagesAsRead();
        Intent intent = new Intent(owner.context,
                ActivityColleagueConversation.class);
        intent.putExtra("userid", id);
        // info is read only at click time; a null info throws NullPointerException here, after the
        // messages were already marked read.
        intent.putExtra("usernick", info.getName());
        intent.putExtra("userhead", info.getNapicurl());
        intent.putExtra("unReadNum", unReadNum);
        intent.putExtra("type", "chat");
        owner.context.startActivity(intent);
    }
}
