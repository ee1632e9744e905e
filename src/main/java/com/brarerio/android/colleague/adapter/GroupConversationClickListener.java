/*
 * Opens the group chat screen for a group conversation row. It marks every message in the
 * conversation as read, then starts ActivityColleagueConversation. The intent carries the given
 * user id, a title built from the group name and member count, an empty avatar, the unread count
 * captured at bind time and the type "groupChat".
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;

class GroupConversationClickListener implements View.OnClickListener {
    final ConversationAdapter owner;
    private final String conversationId;
    private final String userId;
    private final EMGroup group;
    private final int memberCount;
    private final int unreadCount;

    GroupConversationClickListener(ConversationAdapter owner, String conversationId, String userId, EMGroup group, int memberCount, int unreadCount) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.userId = userId;
        this.group = group;
        this.memberCount = memberCount;
        this.unreadCount = unreadCount;
    }

    @Override
    public void onClick(View view) {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId);
        conversation.markAllMessagesAsRead();
        Intent intent = new Intent(owner.context,
                ActivityColleagueConversation.class);
        intent.putExtra("userid", userId);

        // Only the text before the first comma names the group. For example, "Sales,Ops" with 5
        // members becomes "Sales(5人)", while a name without a comma is used whole.
        String groupNickName = group.getGroupName();
        if (groupNickName.contains(",")) {
            String[] split = groupNickName.split(",");
            intent.putExtra("usernick", split[0] + "(" + memberCount + "人)");
        } else {
            intent.putExtra("usernick", groupNickName + "(" + memberCount + "人)");
        }
        intent.putExtra("userhead", "");
        // unreadCount was fixed when the listener was built, so the read mark above does not
        // change it.
        intent.putExtra("unReadNum", unreadCount);
        intent.putExtra("type", "groupChat");
        owner.context.startActivity(intent);
    }
}
