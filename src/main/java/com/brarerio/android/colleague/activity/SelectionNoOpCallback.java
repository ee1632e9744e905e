/*
 * Callback that ignores every result. It keeps a host reference that onResult never reads.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class SelectionNoOpCallback implements ResultCallback {
    final AskHelpReplyListener host;

    SelectionNoOpCallback(AskHelpReplyListener host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
    }

}
