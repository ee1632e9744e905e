package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;

import com.brarerio.android.colleague.adapter.MessageActionListener;
import com.brarerio.android.colleague.util.ColorSpanUtil;

class MessageItemClickListener implements MessageActionListener {
    final ActivityMessageBoard owner;
    MessageItemClickListener(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onItemLongClick(final int itemPosition) {
        // Long press offers deletion only for the user's own messages, unless isSameUser is set.
        if (owner.messages.get(itemPosition).userid.equals(owner.currentUserId) || owner.isSameUser) {
            owner.confirmDelete(itemPosition);
        }
    }

    @Override
    public void onItemClick(int itemPosition) {
        owner.replyInput.setText("");
        owner.replyInput.requestFocus();
        // Enters reply mode. selectedIndex is later used to rebuild the prefix for stripping and for
        // the delete-key check.
        owner.isNewMessage = false;
        owner.selectedIndex = itemPosition;
        String[] hints = {"回复", "@" + owner.messages.get(itemPosition).getName(), "："};
        int[] colors = {Color.DKGRAY, Color.rgb(87, 107, 149), Color.DKGRAY};
        // The prefix pieces are coloured separately, with the name highlighted. The cursor then
        // moves past the prefix.
        ColorSpanUtil.setColoredText(hints, colors, owner.replyInput);
        owner.replyInput.setSelection(owner.replyInput.getText().length());
        InputMethodManager imm = (InputMethodManager) owner.replyInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(owner.replyInput, 0);
    }
}
