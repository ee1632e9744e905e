/*
 * Saves the message count from a server response into the share preferences file. A failed request
 * or an unparsable response changes nothing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.brarerio.android.colleague.count.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MessageCountSaveCallback implements DataCallback {
    final ActivityMessageBoard owner;
    MessageCountSaveCallback(ActivityMessageBoard owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject json = new JSONObject(response.toString());
            if (json.has("messageCount")) {
                int mess_num = json.getInt("messageCount");
                // Zero is skipped, so a response of 0 leaves any earlier stored count in place,
                // while 5 would overwrite it with 5.
                if (mess_num != 0) {
                    SharedPreferences sp = owner.getSharedPreferences("share", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("messageCount", mess_num);
                    // commit writes the preference synchronously on the calling thread.
                    edit.commit();
                }
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void onFailure(Object response) {}
}
