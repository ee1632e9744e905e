package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;

import org.json.JSONObject;

/**
 * The handling shared by the job space's recommendation answers: on success the user's flag takes
 * the new state ("01" recommended, "00" not) and the message is shown.
 */
class RecommendAnswer {

	/**
	 * The progress dialog and isSubmitting are cleared before the finishing check, so neither
	 * stays set when the screen has closed.
	 */
	static void handle(ActivityJobSpace activity, Object result, boolean recommended, String done) {
		DialogUtils.dismissProgress();
		activity.isSubmitting = false;
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			User user = UserManager.getInstance().getCurrentUser();
			if (user != null) {
				// The flag is set from recommended rather than toggled, so a repeated answer
				// cannot invert it.
				user.zjflg = recommended ? "01" : "00";
			}
			Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
		} else {
			// A null answer shows a generic failure text instead of "null".
			Toast.makeText(activity, result == null ? "操作失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
