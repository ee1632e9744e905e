/*
 * Submits the comment typed in the activity's input: blank text shows a prompt toast and stops;
 * otherwise the comment dialog is dismissed and the text goes to postComment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class CommentSubmitClickListener2 implements View.OnClickListener {
    final ActivityShareFragmentPicInfo2 activity;

    CommentSubmitClickListener2(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming is used only for this emptiness test; postComment receives the untrimmed text.
        if ("".equals(activity.commentEditText.getText().toString().trim())) {
            Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.getCommentDialog().dismiss();

        // 发表评论
        activity.postComment("" + activity.commentEditText.getText());
    }
}
