/*
 * Handles the result of posting a message. On success it clears the input, returns to new-message
 * mode, records the visit, reloads through refresh and notifies the host. On failure it shows the
 * response text as a toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class MessageBoardSendRetryCallback implements DataCallback{
    final ActivityMessageBoard owner;
    MessageBoardSendRetryCallback(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(owner, "发送成功");
        owner.replyInput.setText("");
        // With this reset, the next submit in ReplySubmitClickListener skips reply-prefix
        // stripping.
        owner.isNewMessage = true;
        owner.recordVisit();
        owner.refresh();
        DialogUtil.notifyHost(owner.hostId, "messageTohost");
    }

    @Override
    public void onFailure(Object response) {
        DialogUtil.dismissLoading();
        Toast.makeText(owner, String.valueOf(response), Toast.LENGTH_SHORT).show();
    }
}
