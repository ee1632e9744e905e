/*
 * Builds a form POST to the school verify endpoint: the user's uid first, then each field, then
 * the auth id. The answer goes to the activity's verifyCallback. A signed-out user, or one not in
 * the unverified-student state, gets a toast instead.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * "Verify" of the campus identity screen: sends school, graduation date, real name and student
 * number for verification; every field must be filled. Verified students have nothing to send.
 */
class VerifyClickListener implements View.OnClickListener {
	final ActivitySchoolVerify activity;

	VerifyClickListener(ActivitySchoolVerify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		User user = UserManager.getInstance().getUser();
		if (user == null || !UserManager.getInstance().isUnverifiedStudent()) {
			Toast.makeText(activity, "无需验证", Toast.LENGTH_SHORT).show();
			return;
		}
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", user.uid + ""));
		// Fields are sent in the order of activity.fields. The first blank one (null, empty or
		// whitespace only) stops the send with a toast naming its label, so a partial form is
		// never posted.
		for (FieldItem field : activity.fields) {
			String value = field.getSavedValue();
			if (value == null || value.trim().length() == 0) {
				Toast.makeText(activity, "请填写" + field.label, Toast.LENGTH_SHORT).show();
				return;
			}
			// The value is sent trimmed, e.g. " ab " goes out as "ab".
			params.add(new BasicNameValuePair(field.fieldName, value.trim()));
		}
		params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		DialogUtils.showProgress(activity, "验证中...");
		HttpRequester.post(params, ApiUrls.SCHOOL_VERIFY, activity.verifyCallback);
	}
}
