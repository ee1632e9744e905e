/*
 * Confirmation callback that deletes the message at the index captured at construction, ignoring
 * the result value it receives.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class MessageBoardIndexAction implements ResultCallback {
    final ActivityMessageBoard owner;
    private final int index;
    MessageBoardIndexAction(ActivityMessageBoard owner, int index) {this.owner = owner; this.index = index;}
    @Override
    public void onResult(Object result) {
        owner.deleteMessage(index);
    }
}
