/*
 * Forwards clicks on the detail button to CommentListFragment.openCommentDetail.
 */
package com.brarerio.android.colleague.fragment;

import android.view.View;

class OpenDetailClickListener implements View.OnClickListener {
    final CommentListFragment fragment;

    OpenDetailClickListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openCommentDetail();
    }
}
