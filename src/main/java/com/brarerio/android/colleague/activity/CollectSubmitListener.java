package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;

/**
 * Saves the contact name and phone for the user in "fuid" (kept on the device, with the user's
 * collected flag) and reports it to the screen's collect listener.
 */
class CollectSubmitListener implements View.OnClickListener {
	final ActivityCollectPerson activity;

	CollectSubmitListener(ActivityCollectPerson activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both values are trimmed and kept on the activity before the check, so blank-only input
		// fails it.
		activity.nameValue = activity.nameInput.getText().toString().trim();
		activity.phoneValue = activity.phoneInput.getText().toString().trim();
		if (activity.nameValue.length() == 0 || activity.phoneValue.length() == 0) {
			Toast.makeText(activity, "请填写联系人和电话", Toast.LENGTH_SHORT).show();
			return;
		}
		// The keys carry the user id, so each user keeps their own contact. The collected flag is
		// set before the listener is told.
		AppPrefs.putString(activity, "collect_name_" + activity.userId, activity.nameValue);
		AppPrefs.putString(activity, "collect_phone_" + activity.userId, activity.phoneValue);
		AppPrefs.saveCollectState(activity, activity.userId, activity.userIdCopy, true);
		activity.collectListener.onResult(activity.nameValue, activity.userId);
	}
}
