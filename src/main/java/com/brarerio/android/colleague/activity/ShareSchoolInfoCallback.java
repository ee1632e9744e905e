package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of the school info the teacher share form loads (departments, forum sectors, kept by
 * UserManager): the form is shown again with them.
 */
class ShareSchoolInfoCallback implements ResultCallback {
	final ActivityTeacherShareMain activity;

	ShareSchoolInfoCallback(ActivityTeacherShareMain activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Results that are not JSONObjects, and screens that are closing, leave the form as it is.
		if (result instanceof JSONObject && !activity.isFinishing()) {
			activity.refreshUi();
		}
	}
}
