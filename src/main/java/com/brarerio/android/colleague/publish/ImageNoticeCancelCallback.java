/*
 * Cancel handler for NoticePublisher's image-notice discard dialog; it keeps the publisher, but
 * onResult does nothing.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ImageNoticeCancelCallback implements ResultCallback {
    final NoticePublisher publisher;

    ImageNoticeCancelCallback(NoticePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {

    }
}
