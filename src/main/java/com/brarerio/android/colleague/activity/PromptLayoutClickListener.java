package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * The school screen's first-visit prompt: a tap on it closes it.
 */
class PromptLayoutClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	PromptLayoutClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
