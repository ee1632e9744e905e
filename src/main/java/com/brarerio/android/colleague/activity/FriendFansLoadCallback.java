/*
 * Fills ActivityFriendFans from a loaded JSON response. Each element of "data" is parsed into a
 * FriendFans, its name is added to fansNames, the fan is appended to allFans and placed in
 * filteredFans, and then a refresh is posted to the UI thread. A failed request posts
 * FansLoadErrorRunnable. Where a fan goes in filteredFans depends on filterName, which is read
 * from RedPointStore whenever it is null.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.FriendFans;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendFansLoadCallback implements DataCallback {

    final ActivityFriendFans activity;

    FriendFansLoadCallback(ActivityFriendFans activityFriendFans) {
        this.activity = activityFriendFans;
    }

    @Override
    public void onSuccess(Object object) {
        if (!activity.isFinishing()) {
            DialogUtil.dismissLoading();
            JSONObject json = (JSONObject) object;
            try {
                if (json.has("data")) {
                    JSONArray data = json.getJSONArray("data");

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        FriendFans temp = new FriendFans();
                        ReflectModelParser model = new ReflectModelParser(temp.clone());
                        FriendFans p = (FriendFans) model.parseJson(obj);
                        // 添加用户姓名
                        activity.fansNames.add(p.name);
                        // 添加到所有好友中
                        activity.allFans.add(p);
                        // filterName is read at most once per load, on the first element, so every
                        // fan in this response is placed against the same saved value.
                        if (activity.filterName == null)
                            activity.filterName = RedPointStore.getSavedValue(
                                    activity, "fansName");
                        // 添加到过滤后的好友中
                        if (activity.filterName.equals("null")) {
                            // A saved value of "null" means no special order, and fans keep the
                            // order of the response.
                            activity.filteredFans.add(p);
                        } else if (activity.filterName.contains(p.name + "")) {
                            // The test is a substring match on filterName, so with filterName
                            // "Anna,Ben" a fan named "Ben" is appended at the end.
                            activity.filteredFans.add(p);
                        } else {
                            // Any other fan is put at index 0, so these fans gather at the top in
                            // reverse order: for response order A then B, the top reads B, A.
                            activity.filteredFans.insertElementAt(p, 0);
                        }

                    }
                    activity.runOnUiThread(new RefreshFansRunnable(this));
                }
            } catch (JSONException e) {
                // Rows parsed before the failing element stay in all three lists and show after
                // this refresh.
                activity.adapter.notifyDataSetChanged();
                Toast.makeText(activity, "解析数据错误" + e, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onFailure(Object object) {
        // The dialog is dismissed here even when the activity is finishing, unlike in onSuccess.
        DialogUtil.dismissLoading();
        activity.runOnUiThread(new FansLoadErrorRunnable(this, object));
    }
}
