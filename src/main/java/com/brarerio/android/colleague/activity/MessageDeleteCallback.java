/*
 * Handles the delete request's result. On success it clears the reply input, returns to
 * new-message mode, records the visit and reloads through refresh. On failure it shows the shared
 * network error toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class MessageDeleteCallback implements DataCallback{
    final ActivityMessageBoard owner;
    MessageDeleteCallback(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(owner, "\u522a\u9664\u6210\u529f");
        owner.replyInput.setText("");
        // After this reset, the next submit no longer reads messages at selectedIndex to strip a
        // reply prefix.
        owner.isNewMessage = true;
        owner.recordVisit();
        owner.refresh();
    }

    @Override
    public void onFailure(Object response) {
        DialogUtil.dismissLoading();
        Toast.makeText(owner, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
    }
}
