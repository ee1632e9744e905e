package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * One option row of the lock screen: selects privacy level index, or (hint) the reminder cap index.
 */
class OptionClickListener implements View.OnClickListener {
	final ActivityLock activity;
	private final int index;
	private final boolean hint;

	OptionClickListener(ActivityLock activity, int index, boolean hint) {
		this.activity = activity;
		this.index = index;
		this.hint = hint;
	}

	@Override
	public void onClick(View v) {
		// Each row sets one of two separate fields and then refreshes only that group. The index
		// is stored as given.
		if (hint) {
			activity.hintLimit = index;
			activity.refreshHint();
		} else {
			activity.privacyLevel = index;
			activity.refreshPrivacy();
		}
	}
}
