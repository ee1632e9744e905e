/*
 * Callback bound to one answer index. When fired, it ignores the result and asks the host
 * listener's activity to delete the answer at that index.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class SelectionCallback implements ResultCallback {
    final AskHelpReplyListener host;
    /**
     * The index is fixed at construction, so each callback deletes only the answer it was built
     * for.
     */
    private final int index;

    SelectionCallback(AskHelpReplyListener host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        this.host.activity.deleteAnswer(this.index);
    }
}
