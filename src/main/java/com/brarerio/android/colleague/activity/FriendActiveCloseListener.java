/*
 * Finishes ActivityFriendActive on any click on the view it is attached to, without first checking
 * whether it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendActiveCloseListener implements View.OnClickListener {

    final ActivityFriendActive activity;

    FriendActiveCloseListener(ActivityFriendActive activityFriendActive) {
        this.activity = activityFriendActive;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
