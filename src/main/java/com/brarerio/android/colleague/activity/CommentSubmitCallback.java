/*
 * Handles both outcomes the same way at first: it returns if the activity is finishing, then
 * closes the loading dialog. On success it toasts, adds one to commentCount and refreshes the
 * count badge. On failure it only toasts.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Answer of the comment count update: the comment is posted, so the shown count goes up by one.
 */
class CommentSubmitCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;

    CommentSubmitCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        Toast.makeText(activity, "提交评论完成", Toast.LENGTH_SHORT).show();
        activity.commentCount++;
        // Shows the badge only for a positive count. From 0 the count becomes 1 and the badge
        // shows "1". From -2 it becomes -1 and the badge is hidden.
        if (activity.commentCount > 0) {
            activity.commentCountView.setVisibility(View.VISIBLE);
            activity.commentCountView.setText("" + activity.commentCount);
        } else {
            activity.commentCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Object object) {
        if (activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        ToastUtil.show(activity, "提交评论失败");
    }
}
