/*
 * Confirm handler for LogPublisher's image-log discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class LogImageFinishCallback implements ResultCallback {
    final LogPublisher publisher;

    LogImageFinishCallback(LogPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
