package com.brarerio.android.colleague.activity;

import android.view.View;

class ReplySubmitClickListener implements View.OnClickListener {
    final ActivityMessageBoard owner;
    ReplySubmitClickListener(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        // The button label decides the action, so it must match the text set by ReplyTextWatcher
        // exactly.
        if (owner.submitButton.getText().toString().equals("取消")) {
            owner.finish();
        } else {
            String content = owner.replyInput.getText().toString().trim();
            if (!owner.isNewMessage) {
                // Removes the reply prefix inserted on item click, so only the user's own text is
                // sent. selectedIndex must point into messages.
                String prefix = "回复@" + owner.messages.get(owner.selectedIndex).getName() + "：";
                if (content.startsWith(prefix)) {
                    content = content.replace(prefix, "");
                }
            }
            owner.sendMessage(content);
        }
    }
}
