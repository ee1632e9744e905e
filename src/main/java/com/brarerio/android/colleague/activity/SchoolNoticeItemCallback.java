/*
 * Applies the reply to confirming one notice. The notice id, row label and position are captured
 * when the tap happens. On success it sets that notice's iknow to "1" and turns the label into a
 * disabled "已知晓"; a non-JSON reply appears as a toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of confirming one school notice: the notice is marked as known.
 */
class SchoolNoticeItemCallback implements ResultCallback {
	final ActivitySchoolNotice activity;
	final String sid;
	final TextView label;
	final int position;

	SchoolNoticeItemCallback(ActivitySchoolNotice activity, String sid, TextView label, int position) {
		this.activity = activity;
		this.sid = sid;
		this.label = label;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			// The list may have been refreshed since the tap, so the flag is written only if the
			// position still exists and still holds a notice with the same id; the label changes
			// either way.
			if (position < activity.notices.size() && sid != null
					&& sid.equals(activity.notices.get(position).lid)) {
				activity.notices.get(position).iknow = "1";
			}
			label.setText("已知晓");
			label.setEnabled(false);
		} else if (result != null) {
			// A null reply shows nothing.
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
