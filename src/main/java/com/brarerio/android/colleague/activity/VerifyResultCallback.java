/*
 * Handles the answer to the verify POST. The progress dialog always closes first. A non-JSON
 * answer is toasted as a failure, or shown as its text. A JSON answer copies the submitted values
 * onto the signed-in user, then refreshes the status icon.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of the campus identity verification: the user takes the sent fields (and the status the
 * answer gives), the status icon is shown again.
 */
class VerifyResultCallback implements ResultCallback {
	final ActivitySchoolVerify activity;

	VerifyResultCallback(ActivitySchoolVerify activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (!(result instanceof JSONObject)) {
			Toast.makeText(activity, result == null ? "验证失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
			return;
		}
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			// Values are matched by fieldName to the User fields schid, gradate, name and stdno;
			// other fields are ignored. Values are read again from the fields, untrimmed.
			for (FieldItem field : activity.fields) {
				String value = field.getSavedValue();
				if (field.fieldName.equals("schid")) {
					user.schid = value;
				} else if (field.fieldName.equals("gradate")) {
					user.gradate = value;
				} else if (field.fieldName.equals("name")) {
					user.name = value;
				} else if (field.fieldName.equals("stdno")) {
					user.stdno = value;
				}
			}
			// A "data" object in the answer is applied after the copy, so its values win over the
			// copied ones.
			JSONObject data = ((JSONObject) result).optJSONObject("data");
			if (data != null) {
				UserManager.getInstance().updateUser(data);
			}
		}
		activity.updateStatusIcon();
		Toast.makeText(activity, "已提交验证", Toast.LENGTH_SHORT).show();
	}
}
