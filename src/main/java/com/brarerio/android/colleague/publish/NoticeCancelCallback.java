/*
 * Cancel handler for NoticePublisher's text-notice discard dialog; it keeps the publisher, but
 * onResult does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class NoticeCancelCallback implements ResultCallback {
    final NoticePublisher publisher;

    NoticeCancelCallback(NoticePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
