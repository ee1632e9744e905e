/*
 * Finishes ActivityFriendVistors on any click on the view it is attached to, without first
 * checking whether it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendVisitorsCloseListener implements View.OnClickListener {

    final ActivityFriendVistors activity;

    FriendVisitorsCloseListener(ActivityFriendVistors activityFriendVistors) {
        this.activity = activityFriendVistors;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
