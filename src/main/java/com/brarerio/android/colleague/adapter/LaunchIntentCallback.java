/*
 * Starts a prepared intent once a data request answers: on success it copies the "counttype" and
 * "accessmessage" strings from the JSON reply into extras first. An unparseable reply, a missing
 * key or a failure still starts the activity, only without those extras.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.count.DataCallback;

class LaunchIntentCallback implements DataCallback {

	final DynamicAdapter adapter;
	private final Intent intent;

	LaunchIntentCallback(DynamicAdapter adapter, Intent intent) {
		this.adapter = adapter;
		this.intent = intent;
	}

	@Override
	public void onSuccess(Object object) {
		try {
			JSONObject json = new JSONObject(object.toString());
			String counttype = json.getString("counttype");
			String accessmessage = json.getString("accessmessage");
			// Both keys are read before either extra is put, so a missing key adds neither.
			intent.putExtra("counttype", counttype);
			intent.putExtra("accessmessage", accessmessage);
			adapter.context4.startActivity(intent);
		} catch (JSONException e) {
			adapter.context4.startActivity(intent);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object object) {
		adapter.context4.startActivity(intent);
	}
}
