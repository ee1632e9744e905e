/*
 * Lets the delete key cancel reply mode. When the input holds exactly the prefix built from the
 * message at selectedIndex, the input is cleared and new-message mode is restored.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;

class ReplyKeyListener implements View.OnKeyListener {
    final ActivityMessageBoard owner;
    ReplyKeyListener(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (owner.messages.size() != 0) {
                if (owner.replyInput.getText().toString().equals("回复@" + owner.messages.get(owner.selectedIndex).getName() + "：")) {
                    owner.replyInput.setText("");
                    owner.isNewMessage = true;
                }
            }
        }
        // Returning false leaves the key event unconsumed, so normal deletion still runs.
        return false;
    }
}
