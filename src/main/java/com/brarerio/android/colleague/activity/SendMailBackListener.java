/*
 * Closes the send-mail screen when its back button is clicked; finish() returns to the previous
 * screen and nothing is sent.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Back button of the send-mail screen.
 */
class SendMailBackListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailBackListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
