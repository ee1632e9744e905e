/*
 * Handles the reply to making a related school the default. On a JSON reply it stores the id
 * captured when the request was made in selectedSchoolId and redraws the list. Otherwise it shows
 * the reply text, or "设置失败" for null. Replies arriving after the screen began finishing are
 * dropped.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of making a related school the default one: the list marks it.
 */
class SchoolSaveCallback implements ResultCallback {
	final ActivitySetSchool activity;
	final String schId;

	SchoolSaveCallback(ActivitySetSchool activity, String schId) {
		this.activity = activity;
		this.schId = schId;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			activity.selectedSchoolId = schId;
			activity.schoolAdapter.notifyDataSetChanged();
			Toast.makeText(activity, "已设为默认院校", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, result == null ? "设置失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
