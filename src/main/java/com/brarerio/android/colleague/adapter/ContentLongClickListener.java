/*
 * Long-click handler that passes a row's comment and position to CommentAdapter.delete, with the
 * holder's content view as the view argument.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.WebCommentModel;

class ContentLongClickListener implements View.OnLongClickListener {
    final CommentAdapter adapter;
    private final CommentHolder holder;
    private final WebCommentModel comment;
    private final int position;

    ContentLongClickListener(CommentAdapter adapter, CommentHolder holder, WebCommentModel comment, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so the row's click listener does not also fire.
        adapter.delete(holder.content, comment, position);
        return true;
    }
}
