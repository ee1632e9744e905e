/*
 * Runs when the delete confirmation reports a result. It removes the conversation from the chat
 * client, then drops the row from the adapter's list and redraws it.
 */
package com.brarerio.android.colleague.adapter;

import com.hyphenate.chat.EMClient;
import com.brarerio.android.colleague.util.ResultCallback;

class DeleteConversationCallback implements ResultCallback {
    final ConversationLongClickListener owner;
    private final String conversationId;
    private final int position;

    DeleteConversationCallback(ConversationLongClickListener owner, String conversationId, int position) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // The second argument true also deletes the conversation's stored messages.
        EMClient.getInstance().chatManager()
                .deleteConversation(conversationId, true);
        // remove(int) uses the position captured when the row was bound and shifts later rows
        // down; notifyDataSetChanged then redraws the list.
        owner.owner.conversations.remove(position);
        owner.owner.notifyDataSetChanged();
    }
}
