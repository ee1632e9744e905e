/*
 * Finishes ActivityFriendFans on any click on the view it is attached to, without first checking
 * whether it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FriendFansCloseListener implements View.OnClickListener {

    final ActivityFriendFans activity;

    FriendFansCloseListener(ActivityFriendFans activityFriendFans) {
        this.activity = activityFriendFans;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
