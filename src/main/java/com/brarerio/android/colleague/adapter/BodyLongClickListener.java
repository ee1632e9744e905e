/*
 * Long-click handler for a comment row's container: it hands the row's comment and position, with
 * the holder's itemView, to CommentAdapter.delete.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

class BodyLongClickListener implements View.OnLongClickListener {
    final CommentAdapter adapter;
    private final CommentHolder holder;
    private final WebCommentModel comment;
    private final int position;

    BodyLongClickListener(CommentAdapter adapter, CommentHolder holder, WebCommentModel comment, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so the row's click listener does not also fire.
        adapter.delete(holder.itemView, comment, position);
        return true;
    }
}
