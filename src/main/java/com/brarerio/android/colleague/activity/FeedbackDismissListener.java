/*
 * Closes ActivityFeedback when one of its dialogs is dismissed, but only while its isDialogShown
 * flag is false; otherwise the dismissal leaves the activity open.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {

    final ActivityFeedback feedbackActivity;

    FeedbackDismissListener(ActivityFeedback activityFeedback) {
        this.feedbackActivity = activityFeedback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!feedbackActivity.isDialogShown) feedbackActivity.finish();
    }
}
