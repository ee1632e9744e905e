/*
 * Opens the resume screen for the signed-in user when the attachment row of the send-mail screen
 * is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.count.CurrentUserHolder;

/**
 * The attachment is the user's own resume: a click shows it.
 */
class SendMailAttachmentClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailAttachmentClickListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityResume.class);
        // The id is read from CurrentUserHolder at click time, so a signed-in user must exist or
        // getUserid() fails.
        intent.putExtra("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
        intent.putExtra("isMySpace", true);
        activity.startActivity(intent);
    }
}
