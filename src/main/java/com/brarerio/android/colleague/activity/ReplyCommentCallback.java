/*
 * Completes a reply-page comment request. Both outcomes dismiss the loading dialog. Success shows
 * a submitted toast and calls finishWithResult; failure shows the shared network error message and
 * leaves the page open.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class ReplyCommentCallback implements DataCallback {

    final ActivityReply replyActivity;

    ReplyCommentCallback(ActivityReply activityreply)
    {
        super();
        replyActivity = activityreply;
    }

    @Override
    public void onSuccess(Object object)
    {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(replyActivity, "提交成功");
        replyActivity.finishWithResult();
    }

    @Override
    public void onFailure(Object object)
    {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(replyActivity,
                MyApplication.networkErrorMessage);
    }
}
