package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Second button of the school screen's first-visit prompt ("later"): closes it.
 */
class PromptSecondButtonClickListener implements View.OnClickListener {
	final ActivitySchool activity;
	/** Whether the prompt had been shown before. */
	final boolean shownBefore;

	PromptSecondButtonClickListener(ActivitySchool activity, boolean shownBefore) {
		this.activity = activity;
		this.shownBefore = shownBefore;
	}

	/**
	 * Only hides the prompt; shownBefore plays no part here.
	 */
	@Override
	public void onClick(View v) {
		View prompt = activity.findViewById(2131166084);
		if (prompt != null) {
			prompt.setVisibility(View.GONE);
		}
	}
}
