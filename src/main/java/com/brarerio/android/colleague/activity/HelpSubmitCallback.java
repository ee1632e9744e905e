/*
 * Handles the reply to submitting a help request, dismissing the loading dialog first in both
 * cases. On success it shows the confirmation toast 提交成功 and closes the screen. On failure it
 * shows the shared network error message and leaves the screen open.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class HelpSubmitCallback implements DataCallback{
    final ActivityNewHelp owner;
    HelpSubmitCallback(ActivityNewHelp owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(owner, "提交成功");
        owner.finish();
    }

    @Override
    public void onFailure(Object response) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(owner, MyApplication.networkErrorMessage);
    }
}
