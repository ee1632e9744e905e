/*
 * Confirm handler for SharePublisher's image-share discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareImageFinishCallback implements ResultCallback {
    final SharePublisher publisher;

    ShareImageFinishCallback(SharePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
