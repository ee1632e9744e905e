/*
 * Nickname click handler in a comment row. It shows a progress dialog, then opens
 * ActivityColleagueSpace with the comment author's userid, the same steps CommentUserClickListener
 * takes for the avatar.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.DialogUtil;

class ReplyUserClickListener implements View.OnClickListener {

    /**
     * 点击用户评论自己的头像或昵称 -> 跳转到个人主页
     */
    private final WebCommentModel comment;
    final CommentAdapter adapter;

    ReplyUserClickListener(CommentAdapter adapter, WebCommentModel comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown before the activity starts, and nothing here dismisses it.
        DialogUtil.showProgress(adapter.context);
        Intent intent = new Intent(adapter.context,
                ActivityColleagueSpace.class);
        intent.putExtra("userid", comment.getUserid());
        adapter.context.startActivity(intent);
    }
}
