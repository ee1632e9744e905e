/*
 * Cancel handler for SharePublisher's text-share discard dialog; it keeps the publisher, but
 * onResult does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareCancelCallback implements ResultCallback {
    final SharePublisher publisher;

    ShareCancelCallback(SharePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
