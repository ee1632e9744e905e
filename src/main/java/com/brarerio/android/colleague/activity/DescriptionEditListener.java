/*
 * Acts as both the click listener and the input dialog's result callback, passing itself to the
 * dialog. onClick prefills the dialog with the logged-in user's description, or an empty string
 * when no user is logged in. onResult puts the trimmed text into the in-memory User and the view,
 * then posts it to ApiUrls.UPDATE_PROFILE with no callback.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * One's own introduction on the teacher / HR space: a tap asks for the new text (OK comes back to
 * onResult), which is shown, kept and saved (uid, description, authId).
 */
class DescriptionEditListener implements View.OnClickListener, ResultCallback {
	final ActivityJobSpaceTeacher activity;
	final TextView descriptionView;

	DescriptionEditListener(ActivityJobSpaceTeacher activity, TextView descriptionView) {
		this.activity = activity;
		this.descriptionView = descriptionView;
	}

	@Override
	public void onClick(View v) {
		User user = UserManager.getInstance().getLoginedUser();
		DialogUtil.showInputDialog(activity, "一句话介绍", user == null ? "" : user.description, true,
				true, true, null, null, this, null);
	}

	@Override
	public void onResult(Object result) {
		// A null result counts as empty text.
		String text = result == null ? "" : result.toString().trim();
		User user = UserManager.getInstance().getLoginedUser();
		// Empty text or no logged-in user changes nothing, so this path cannot clear an
		// introduction.
		if (text.length() == 0 || user == null) {
			return;
		}
		// Updates the local copy and the view before the request is sent, so both show the new
		// text whatever the server answers.
		user.description = text;
		descriptionView.setText(text);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", user.uid + ""));
		params.add(new BasicNameValuePair("description", text));
		params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		HttpRequester.post(params, ApiUrls.UPDATE_PROFILE, null);
	}
}
