/*
 * Turns a loaded JSON response into FriendActive rows for ActivityFriendActive. On success it
 * hides the loading dialog and parses each element of the "data" array through ReflectModelParser
 * into the activity's friends list. It then posts a list refresh to the UI thread. A parse error
 * posts ParseErrorRunnable and a failed request posts LoadErrorRunnable instead.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.FriendActive;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendActiveLoadCallback implements DataCallback {

    final ActivityFriendActive activity;

    FriendActiveLoadCallback(ActivityFriendActive activityFriendActive) {
        this.activity = activityFriendActive;
    }

    @Override
    public void onSuccess(Object object) {
        // Once the activity is finishing, nothing is done, and that includes dismissing the
        // loading dialog.
        if (!activity.isFinishing()) {
            DialogUtil.dismissLoading();
            JSONObject json = (JSONObject) object;
            try {
                // A response without "data" adds no rows and posts no refresh.
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        FriendActive tempActive = new FriendActive();
                        ReflectModelParser model = new ReflectModelParser(tempActive.clone());
                        FriendActive p = (FriendActive) model.parseJson(obj);
                        // Rows are appended to whatever friends already holds, so a second load
                        // adds to the list instead of replacing it.
                        activity.friends.add(p);
                    }
                    activity.runOnUiThread(new RefreshListRunnable(this));
                }
            } catch (JSONException e) {
                activity.runOnUiThread(new ParseErrorRunnable(this, e));
            }
        }
    }

    @Override
    public void onFailure(Object object) {
        DialogUtil.dismissLoading();
        activity.runOnUiThread(new LoadErrorRunnable(this, object));
    }
}
