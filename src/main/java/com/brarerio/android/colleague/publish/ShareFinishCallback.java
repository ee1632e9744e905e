/*
 * Confirm handler for SharePublisher's text-share discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ShareFinishCallback implements ResultCallback {
    final SharePublisher publisher;

    ShareFinishCallback(SharePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
