package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of uploading a new avatar for one's job space: the user takes the picture's addresses
 * ("urls" and "surls") and the profile is shown again.
 */
class AvatarUploadCallback implements ResultCallback {
	final ActivityJobSpace activity;

	AvatarUploadCallback(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		DialogUtils.dismissProgress();
		// The progress dialog is dismissed even while the screen closes; nothing else is touched
		// then.
		if (activity.isFinishing()) {
			return;
		}
		if (!(result instanceof JSONObject)) {
			// A null answer shows the generic upload-failure text.
			Toast.makeText(activity, result == null ? "上传失败" : result.toString(),
					Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject root = (JSONObject) result;
		User user = UserManager.getInstance().getCurrentUser();
		if (user != null) {
			String url = root.optString("urls", "");
			// The small picture falls back to the full address when "surls" is missing.
			String small = root.optString("surls", url);
			// An empty "urls" keeps the user's current picture.
			if (url.length() > 0) {
				user.nipicurl = url;
				user.nipicsurl = small;
			}
		}
		// Called even when no user is signed in; bindUserInfo then gets null.
		activity.bindUserInfo(user);
	}
}
