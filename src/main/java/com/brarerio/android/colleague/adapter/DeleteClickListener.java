/*
 * Delete-button handler that asks CommentAdapter to show its delete confirmation for the position
 * captured at bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final int position;

    DeleteClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(position);
    }
}
