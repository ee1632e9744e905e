package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Action button as the school screen opens (news page): marks the button and opens the job info
 * filter, as on the news page.
 */
class ActionButtonClickListener implements View.OnClickListener {
	final ActivitySchool activity;

	ActionButtonClickListener(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before the shared listener runs, so the toggled state holds while it opens the
		// filter.
		activity.actionButtonToggled = true;
		activity.actionButton.setImageResource(2130838398);
		// Reuses the news page's listener, so both entry points open the same filter.
		new FirstPageActionClickListener(activity).onClick(v);
	}
}
