/*
 * Reloads CommentListFragment's list when run. sendComment posts it one second after submitting a
 * comment.
 */
package com.brarerio.android.colleague.fragment;

class ReloadRunnable implements Runnable {
    final CommentListFragment fragment;

    ReloadRunnable(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
