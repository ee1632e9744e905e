/*
 * Cancel handler for SharePublisher's image-share discard dialog; it keeps the publisher, but
 * onResult does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareImageCancelCallback implements ResultCallback {
    final SharePublisher publisher;

    ShareImageCancelCallback(SharePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
