/*
 * Cancel handler for LogPublisher's text-log discard dialog; it keeps the publisher, but onResult
 * does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class LogCancelCallback implements ResultCallback {
    final LogPublisher publisher;

    LogCancelCallback(LogPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
