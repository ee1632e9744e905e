/*
 * Accepts a result for the reply activity and does nothing with it, for callers that need a
 * ResultCallback but no follow-up action.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class ReplyNoopCallback implements ResultCallback {

    final ActivityReply replyActivity;

    ReplyNoopCallback(ActivityReply activityreply)
    {
        super();
        replyActivity = activityreply;
    }

    @Override
    public void onResult(Object object)
    {
        
    }
}
