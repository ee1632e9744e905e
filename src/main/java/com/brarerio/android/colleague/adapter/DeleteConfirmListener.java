/*
 * Runs when the delete dialog is confirmed. It ignores the dialog result, reads the item now at
 * the captured position, and passes it with that position to the adapter's itemChangeListener.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.ResultCallback;

class DeleteConfirmListener implements ResultCallback {
    final CommentAdapter adapter;
    private final int position;

    DeleteConfirmListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // The cast fails if a header string sits at that position by this time.
        WebCommentModel comment = (WebCommentModel) adapter.getItem(position);
        adapter.itemChangeListener.onItemChanged(comment, position);
    }
}
