/*
 * Long-press handler for a conversation row. It asks "确认删除？" in a confirm dialog and hands a
 * DeleteConversationCallback holding this row's conversation id and list position. That callback
 * removes the conversation and the row.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.util.DialogUtil;

class ConversationLongClickListener implements View.OnLongClickListener {
    final ConversationAdapter owner;
    private final String conversationId;
    private final int position;

    ConversationLongClickListener(ConversationAdapter owner, String conversationId, int position) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The cast requires the adapter's context to be an ActivityMessage. Any other context type
        // throws ClassCastException before the dialog shows.
        ActivityMessage context = (ActivityMessage) owner.context;

        DialogUtil.showConfirmDialog(context, null,
                "确认删除？", true, true, "确定", "取消", new DeleteConversationCallback(this, conversationId, position), null);

        // Returns true, so the long press is consumed and no normal click fires after it.
        return true;
    }
}
