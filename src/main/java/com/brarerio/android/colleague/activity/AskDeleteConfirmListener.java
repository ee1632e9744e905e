/*
 * A ResultCallback that AskListActionListener passes as the confirm dialog's first handler. When
 * it reports a result, it calls the search screen's loadReplies with the list position captured
 * when the dialog opened.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class AskDeleteConfirmListener implements ResultCallback {
    final AskListActionListener listener;
    private final int position;

    AskDeleteConfirmListener(AskListActionListener askListActionListener, int position) {
        this.listener = askListActionListener;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        // position was fixed when the dialog opened, so if askList changes while the dialog is up
        // it may no longer name the same row.
        this.listener.activity.loadReplies(this.position);
    }
}
