/*
 * Receives the result of a request made by ActivityFriendActive. On success it stores the map's
 * "attstate" value as the activity's userId and opens ActivityColleagueSpace with it as "userid".
 * On failure it posts the message string as a toast to the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import java.util.Map;

import com.brarerio.android.colleague.count.DataCallback;

class FriendActiveCallback implements DataCallback {

    final ActivityFriendActive activity;

    FriendActiveCallback(ActivityFriendActive activityFriendActive) {
        this.activity = activityFriendActive;
    }

    @Override
    public void onSuccess(Object object) {
        Map result = (Map) object;
        activity.userId = (String) result.get("attstate");
        Intent intent = new Intent(activity, ActivityColleagueSpace.class);
        intent.putExtra("userid", activity.userId);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Object object) {
        String msg = (String) object;
        activity.runOnUiThread(new ShowToastRunnable(this, msg));
    }
}
