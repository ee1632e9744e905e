/*
 * Finishes a recommend request for ActivityReplyDetail, and both outcomes dismiss the progress
 * dialog. Success flips recordNum and calls notifyDataSetChanged so ReplyAdapter redraws the
 * button label. Failure only shows the network error toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class ReplyRecommendCallback implements DataCallback {
    final ActivityReplyDetail activity;

    ReplyRecommendCallback(ActivityReplyDetail activityReplyDetail) {
        this.activity = activityReplyDetail;
    }

    @Override
    public void onSuccess(Object result) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(this.activity, "操作成功");
        // Example: "01" becomes "02", while "02", null or any other value becomes "01", after
        // which ReplyAdapter shows its second label.
        if ("01".equals(this.activity.recordNum)) {
            this.activity.recordNum = "02";
        } else {
            this.activity.recordNum = "01";
        }
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(this.activity, MyApplication.networkErrorMessage);
    }
}
