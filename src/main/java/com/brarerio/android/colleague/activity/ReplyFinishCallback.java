/*
 * Closes the reply activity whenever a result arrives, ignoring the result object passed in.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ReplyFinishCallback implements ResultCallback {

    final ActivityReply replyActivity;

    ReplyFinishCallback(ActivityReply activityreply)
    {
        super();
        replyActivity = activityreply;
    }

    @Override
    public void onResult(Object object)
    {
        replyActivity.finish();
    }
}
