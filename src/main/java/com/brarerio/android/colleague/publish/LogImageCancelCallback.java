/*
 * Cancel handler for LogPublisher's image-log discard dialog; it keeps the publisher, but onResult
 * does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class LogImageCancelCallback implements ResultCallback {
    final LogPublisher publisher;

    LogImageCancelCallback(LogPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
