/*
 * On click, adds a message entry to the person activity's shared request params and sends the
 * evaluation-list request, with a PersonEvaluateCallback built on this listener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.network.RequestHelper;

/**
 * 评价按钮监听器
 */
class PersonEvaluateClickListener implements View.OnClickListener {

    final ActivityPerson activity;

    PersonEvaluateClickListener(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    @Override
    public void onClick(View arg0) {
        activity.params.add("message", "message");
        RequestHelper.send("http://api.workplace.example/findLeaderevaluateList",
                activity.params, new PersonEvaluateCallback(this));
    }
}
