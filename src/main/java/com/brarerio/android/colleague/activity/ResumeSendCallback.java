/*
 * Ends a send request on ActivityResume. Both outcomes dismiss the progress dialog; success shows
 * a fixed confirmation toast and failure shows the app's network error message.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class ResumeSendCallback implements DataCallback {
    final ActivityResume activity;

    ResumeSendCallback(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onSuccess(Object result) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(this.activity, "发送成功!");
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(this.activity, MyApplication.networkErrorMessage);
    }
}
