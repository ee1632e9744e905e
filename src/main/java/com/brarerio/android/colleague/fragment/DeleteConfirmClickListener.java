/*
 * Runs when the delete confirmation is accepted and asks the fragment, reached through the
 * handler, to remove the share at the captured position.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.util.ResultCallback;

class DeleteConfirmClickListener implements ResultCallback {
    final DeleteConfirmHandler handler;
    private final int position;

    DeleteConfirmClickListener(DeleteConfirmHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onResult(Object o) {
        handler.fragment.removeShare(position);
    }
}
