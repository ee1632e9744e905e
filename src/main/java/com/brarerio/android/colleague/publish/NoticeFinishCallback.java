/*
 * Confirm handler for NoticePublisher's text-notice discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class NoticeFinishCallback implements ResultCallback {
    final NoticePublisher publisher;

    NoticeFinishCallback(NoticePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
