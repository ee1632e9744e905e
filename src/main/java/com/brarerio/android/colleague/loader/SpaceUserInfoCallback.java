/*
 * Parses a user-zone response into the owner's user info. A nonzero messageCount is saved as
 * totalCount in the "share" preferences. The model is then filled by reflection from the "data"
 * object, and the zone counts come from top-level fields. The listener is notified, then message 1
 * goes to the owner's handler. A JSON error is printed, and neither receiver is told.
 */
package com.brarerio.android.colleague.loader;

import android.content.SharedPreferences;
import android.os.Message;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceUserInfoCallback implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        try {
            //把返回数据转换为JSONObject
            JSONObject jsonObject1 = new JSONObject(data.toString());
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            if (jsonObject1.has("messageCount")) {
                int msgCount = jsonObject1.getInt("messageCount");
                // A zero count leaves the stored totalCount unchanged.
                if (msgCount != 0) {
                    SharedPreferences preferences = owner.context.getSharedPreferences("share", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    editor = preferences.edit();
                    editor.putInt("totalCount", msgCount);
                    editor.commit();
                }
            }
            //解析数据
            owner.userInfo = ReflectModelParser.fillModel(owner.userInfo, jsonObject);
            owner.userInfo.setZonecount(jsonObject1.getInt("zonecount"));
            owner.userInfo.setMytodaycount(jsonObject1.getString("mytodaycount"));

            // callback is null with the handler-only constructor unless setCallback was called
            // first.
            owner.callback.onUserInfo(owner.userInfo);

            Message msg = new Message();
            // what = 1 is the signal the owner's handler receives after the listener has been
            // called.
            msg.what = 1;
            owner.handler.sendMessage(msg);
        } catch (JSONException e) {
            // On any JSON error the listener is not called and no message is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object data) {
        owner.callback.onError(data);
    }

    final SpaceUserInfoLoader owner;

    SpaceUserInfoCallback(SpaceUserInfoLoader owner) {
        this.owner = owner;
    }
}
