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
        // Long press offers deletion only for the user's own messages, unless canDeleteAll is set.
        if (owner.messages.get(itemPosition).userid.equals(owner.currentUserId) || owner.canDeleteAll) {
            owner.confirmDelete(itemPosition);
        }
    }

    @Override
    public void onItemClick(int itemPosition) {
        owner.inputEdit.setText("");
        owner.inputEdit.requestFocus();
        // Enters reply mode. replyIndex is later used to rebuild the prefix for stripping and for
        // the delete-key check.
        owner.isPlainMessage = false;
        owner.replyIndex = itemPosition;
        String[] hints = {"回复", "@" + owner.messages.get(itemPosition).getName(), "："};
        int[] colors = {Color.DKGRAY, Color.rgb(87, 107, 149), Color.DKGRAY};
        // The prefix pieces are coloured separately, with the name highlighted. The cursor then
        // moves past the prefix.
        ColorSpanUtil.setColoredText(hints, colors, owner.inputEdit);
        owner.inputEdit.setSelection(owner.inputEdit.getText().length());
        InputMethodManager imm = (InputMethodManager) owner.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(owner.inputEdit, 0);
    }
}
