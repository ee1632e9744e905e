/*
 * Handles the reply page's submit response. The loader is dismissed in both cases. Success then
 * toasts and finishes with a result, while failure shows the shared network error message and
 * keeps the page open.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * 回复页提交按钮回调事件
 */
class ReplySubmitCallback implements DataCallback {

    final ActivityReply replyActivity;

    ReplySubmitCallback(ActivityReply activityreply)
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
