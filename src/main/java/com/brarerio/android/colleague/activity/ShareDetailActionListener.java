package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Opinion row and text of the share detail: shows the whole opinion, or folds it to two lines.
 */
class ShareDetailActionListener implements View.OnClickListener {
	final ActivityShareDetail activity;

	ShareDetailActionListener(ActivityShareDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only exactly 2 counts as folded; any other limit folds back to 2.
		boolean folded = activity.actionText.getMaxLines() == 2;
		activity.actionText.setMaxLines(folded ? Integer.MAX_VALUE : 2);
	}
}
