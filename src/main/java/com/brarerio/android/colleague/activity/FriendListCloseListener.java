/*
 * Finishes ActivityFriendList on any click on the view it is attached to, without first checking
 * whether it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendListCloseListener implements View.OnClickListener {

    final ActivityFriendList activity;

    FriendListCloseListener(ActivityFriendList activityFriendList) {
        this.activity = activityFriendList;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
