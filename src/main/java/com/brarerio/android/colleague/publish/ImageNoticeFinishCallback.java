/*
 * Confirm handler for NoticePublisher's image-notice discard dialog: onResult finishes
 * publisher.activity, which is null once reset has run.
 */
package com.brarerio.android.colleague.publish;

import com.brarerio.android.colleague.util.ResultCallback;

class ImageNoticeFinishCallback implements ResultCallback {
    final NoticePublisher publisher;

    ImageNoticeFinishCallback(NoticePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(Object result) {
        publisher.activity.finish();
    }
}
