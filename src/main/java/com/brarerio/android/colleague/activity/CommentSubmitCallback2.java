/*
 * Final step of posting a comment. On success it hides the loading indicator, shows a done toast,
 * increments commentCount, refreshes the count label, and clears and unfocuses the comment input.
 * On failure it hides the loading indicator and shows a comment-failed toast.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class CommentSubmitCallback2 implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;

    CommentSubmitCallback2(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (this.activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        Toast.makeText(this.activity, "提交评论完成", Toast.LENGTH_SHORT).show();
        this.activity.commentCount++;
        // The label can be INVISIBLE from an earlier zero count; it is shown again once the count
        // changes.
        if (this.activity.commentCountView.getVisibility() == View.INVISIBLE) {
            this.activity.commentCountView.setVisibility(View.VISIBLE);
        }

        // Hides the label when the incremented count is zero, e.g. a count of -1 becoming 0.
        if (this.activity.commentCount == 0) {
            this.activity.commentCountView.setVisibility(View.INVISIBLE);
        }

        // Joining the int to an empty string gives its decimal text, e.g. 3 becomes "3".
        this.activity.commentCountView.setText("" + this.activity.commentCount);

        this.activity.commentEditText.setText("");
        this.activity.commentEditText.clearFocus();
    }

    @Override
    public void onFailure(Object object) {
        if (this.activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        ToastUtil.show(this.activity, "提交评论失败");
    }
}
