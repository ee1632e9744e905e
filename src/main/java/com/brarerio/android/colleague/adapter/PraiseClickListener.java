/*
 * Like-icon handler that ignores header positions and otherwise asks CommentAdapter to praise the
 * item at the bound position, passing along the tapped view.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private int position;

    public PraiseClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getItem(position) instanceof String) {
            return;
        }
        adapter.praiseComment(position, v);
    }
}
