package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * First submit of the organisation verification screen: checks the organisation details and shows
 * the contact step with its submit button.
 */
class SubmitListener implements View.OnClickListener {

	final ActivityAuthOrg activity;

	SubmitListener(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The organisation must come from a search first. The message names a school or a company.
		if (activity.orgName == null || activity.orgName.length() == 0) {
			Toast.makeText(activity, activity.isSchool ? "请先搜索学校" : "请先搜索企业",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Only companies need the credit code. It is trimmed, so spaces alone count as empty.
		if (!activity.isSchool && activity.creditCodeInput.getText().toString().trim().length() == 0) {
			Toast.makeText(activity, "请输入统一社会信用代码", Toast.LENGTH_SHORT).show();
			return;
		}
		// No request is sent here; the button shown next does the real submit.
		activity.submitButton.setVisibility(View.GONE);
		activity.authButton.setVisibility(View.VISIBLE);
	}
}
