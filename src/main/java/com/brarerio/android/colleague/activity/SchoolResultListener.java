/*
 * Updates ActivitySetSchool after a school was related to the company. On a JSON reply, the slot
 * at selectedPosition takes the name the school table holds for selectedSchoolId, or
 * selectedSchoolName when that name is empty, and the list redraws. Any other reply only shows a
 * failure toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of relating a school to the company: the picked slot shows the school.
 */
class SchoolResultListener implements ResultCallback {
	final ActivitySetSchool activity;

	SchoolResultListener(ActivitySetSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			String name = activity.schoolModel.getName(activity.selectedSchoolId);
			activity.schoolNames.set(activity.selectedPosition,
					name.length() > 0 ? name : activity.selectedSchoolName);
			activity.schoolAdapter.notifyDataSetChanged();
			Toast.makeText(activity, "设置关联院校成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "设置关联院校失败", Toast.LENGTH_SHORT).show();
		}
	}
}
