/*
 * Confirm handler for LogPublisher's text-log discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class LogFinishCallback implements ResultCallback {
    final LogPublisher publisher;

    LogFinishCallback(LogPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
