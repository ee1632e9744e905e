package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * First button of the school screen's first-visit prompt: closes it and opens the campus identity
 * verification.
 */
class PromptFirstButtonClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	PromptFirstButtonClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	/**
	 * The prompt view is looked up again and null-checked, so a layout without it still opens
	 * verification.
	 */
	@Override
	public void onClick(View v) {
		View prompt = activity.findViewById(2131166084);
		if (prompt != null) {
			prompt.setVisibility(View.GONE);
		}
		activity.startActivity(new Intent(activity, ActivitySchoolVerify.class));
	}
}
