/*
 * Checks the two feedback text boxes on a submit tap. When both hold text, it sends the suggestion
 * through ColleagueApi with the user's authId, the app version, the device model and the feedback
 * type code in hint. The result comes back to the activity's callback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final ActivityFeedback activity;

	FeedbackSubmitClickListener(ActivityFeedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			ColleagueUser user = CurrentUserHolder.getInstance()
					.getCurrentUser();
			String contact = activity.contactEdit.getText().toString();
			// getText().toString() does not return null, so the length checks decide, and the
			// first empty box stops the submit with a toast.
			if (contact == null || contact.length() == 0) {
				Toast.makeText(activity, "请输入建议！", Toast.LENGTH_SHORT).show();
			} else {
				String feedback = activity.feedbackEdit.getText().toString();
				if (feedback == null || feedback.length() == 0) {
					Toast.makeText(activity, "请输入联系方式！", Toast.LENGTH_SHORT).show();
				} else {
					String nickName = "";
					String userName = "";
					// With no logged-in user, both name fields are sent as empty strings.
					if (user != null) {
						nickName = user.getAuthId() + "";
						userName = user.getAuthId() + "";
					}
					activity.versionName = activity.getVersionName();
					String phoneModel = Build.MODEL;
					ColleagueApi.getInstance().submitSuggestion(
							nickName, contact, "00", "", "", feedback,
							activity.versionName, phoneModel, activity.hint,
							activity.callback);
				}
			}
		}
	}
}
