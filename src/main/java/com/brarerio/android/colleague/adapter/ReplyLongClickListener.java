/*
 * Long-click handler on a reply row's replyTo line: it sends the row's comment and position to
 * CommentAdapter.delete, with replyTo as the view argument.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

class ReplyLongClickListener implements View.OnLongClickListener {
    final CommentAdapter adapter;
    private final CommentHolder holder;
    private final WebCommentModel comment;
    private final int position;

    ReplyLongClickListener(CommentAdapter adapter, CommentHolder holder, WebCommentModel comment, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true stops the long press from also firing ReplyToClickListener on the same
        // view.
        adapter.delete(holder.replyTo, comment, position);
        return true;
    }
}
